package app.monitor;

import org.json.JSONObject;

/** An ad download as its record (app.monitor.DownloadInfo) copies it. */
public interface DownloadInfo2 {
    long getDownloadId();

    long getGroupId();

    String getUrl();

    String getFilePath();

    JSONObject getExtras();

    boolean isActive();

    int getCause();

    String getMimeType();
}
