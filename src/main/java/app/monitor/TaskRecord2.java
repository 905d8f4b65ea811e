package app.monitor;

public class TaskRecord2 implements AdInfo {
    private String name;
    private String url;
    private String path;
    private String mimeType;
    private String md5;
    private String etag;
    private String referer;
    private String cookie;
    private String fileName;
    private String description;
    private Object extra;
    private boolean resumable;
    private boolean finished;
    private boolean paused;
    private boolean cancelled;
    private String tag;

    @Override
    public String getName() { return name; }
    @Override
    public String getUrl() { return url; }
    @Override
    public String getPath() { return path; }
    @Override
    public String getMimeType() { return mimeType; }
    @Override
    public String getMd5() { return md5; }
    @Override
    public String getETag() { return etag; }
    @Override
    public String getReferer() { return referer; }
    @Override
    public String getCookie() { return cookie; }
    @Override
    public String getFileName() { return fileName; }
    @Override
    public String getDescription() { return description; }
    @Override
    public Object getExtra() { return extra; }
    @Override
    public boolean isResumable() { return resumable; }
    @Override
    public boolean isFinished() { return finished; }
    @Override
    public boolean isPaused() { return paused; }
    @Override
    public boolean isCancelled() { return cancelled; }
    @Override
    public String getTag() { return tag; }

    // Members without a backing field return defaults
    @Override public String getAuthToken() { return null; }
    @Override public String getSaveDir() { return null; }
    @Override public String getTempPath() { return null; }
    @Override public String getCategory() { return null; }
    @Override public String getChannel() { return null; }
    @Override public String getSource() { return null; }
    @Override public String getHost() { return null; }
    @Override public String getUserAgent() { return null; }
    @Override public String getScheme() { return null; }
    @Override public String getRemark() { return null; }
    @Override public int getErrorCode() { return 0; }
}
