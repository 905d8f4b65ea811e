package app.monitor;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface DialogRequest {
    String getName();
    String getReferer();
    String getFileName();
    String getSavePath();
    String getMimeType();
    String getDescription();
    String getCookie();
    long getDownloadedBytes();
    long getTotalBytes();
    boolean isResumable();
    boolean isPaused();
    boolean isFinished();
    boolean isCancelled();
    Map<String, String> getHeaders();

    boolean isSilent();
    JSONObject getExtraJson();
    int getRetryCount();
    int getPriority();
    List<String> getHeaderList();
    boolean isUseHttps();
    DownloadRequest getResource();
    DownloadListener2 getValidator();
    DownloadConfig2 getConnectionConfig();
}
