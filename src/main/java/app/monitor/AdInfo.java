package app.monitor;

/**
 * The settings a managed download dialog runs with (ManagedDialogTask's AdInfo; TaskRecord2 is its default, with
 * every value unset): the task's name, address, paths, headers, flags and tag.
 */
public interface AdInfo {
    String getName();

    String getUrl();

    String getPath();

    String getMimeType();

    String getMd5();

    String getETag();

    String getReferer();

    String getCookie();

    String getFileName();

    String getDescription();

    Object getExtra();

    boolean isResumable();

    boolean isFinished();

    boolean isPaused();

    boolean isCancelled();

    String getTag();

    String getAuthToken();

    String getSaveDir();

    String getTempPath();

    String getCategory();

    String getChannel();

    String getSource();

    String getHost();

    String getUserAgent();

    String getScheme();

    String getRemark();

    int getErrorCode();
}
