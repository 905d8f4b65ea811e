package app.monitor;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * An ad download (TaskInfo): the ad id (task id), its extra value (file size slot), whether it is an ad (resumable
 * slot), its mode (status), log extra (name), the download URL, save path and extra JSON, as the ad-download parts
 * read it.
 */
public interface DownloadInfo2 {
    long getTaskId();

    long getFileSize();

    String getDownloadUrl();

    String getCookie();

    String getLabel();

    Map<String, String> getHeaders();

    boolean isAllowMobile();

    boolean isShowNotification();

    boolean isAutoRetry();

    String getMd5();

    boolean isFinished();

    int getRetryCount();

    String getSavePath();

    boolean isResumable();

    String getName();

    String getDir();

    DownloadRequest getExtras();

    List<String> getBackupUrls();

    JSONObject getExtraJson();

    int getStatus();

    DownloadListener2 getListener();

    boolean isPaused();

    DownloadConfig2 getConfig();

    String getMimeType();
}
