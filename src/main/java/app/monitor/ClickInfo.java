package app.monitor;

import android.app.Activity;
import android.content.Context;

import com.ss.android.socialbase.downloader.common.ConnectType;
import com.ss.android.socialbase.downloader.model.DownloadChunk;

import java.util.List;

public class ClickInfo {
    private Activity activity;
    private Context context;
    private String tag;
    private String body;
    private String title;
    private List<DownloadChunk> listeners;
    private boolean showProgress = true;
    private boolean skipIfExists = false;
    private boolean autoOpen = true;
    private boolean autoRename = false;
    private TaskListener2 secondaryListener;
    private TaskListener2 primaryListener;
    private String url;
    private String savePath = StringDecoder.decode("");
    private boolean forceReplace;
    private DownloadTaskState callback;
    private ChunkIndexResolver errorHandler;
    private boolean allowResume;
    private boolean resumable;
    private String mimeType;
    private String taskName;
    private boolean autoStart;
    private boolean showNotification;
    private boolean wifiOnly;
    private boolean allowMobile;
    private boolean overwrite;

    private RangeLengthCalculator progressCallback;
    private int bufferSize = 150;
    private int maxRetry;
    private boolean supportRange = true;
    private ConnectType strategy = ConnectType.NONE;
    private boolean needPermission;
    private String userAgent;
    private IJsonCallback networkConfig;
    private TaskEventListener retryPolicy;
    private DownloadCallback sessionConfig;
    private DownloadConfig2 config;
    private TaskGate notificationConfig;

    private boolean enabled;
    public ClickInfo(Context context, String mark) {
        this.context = context.getApplicationContext();
        this.tag = mark;
    }
    public Activity getActivity() { return activity; }
    public Context getContext() { return context; }
    public String getTag() { return tag; }
    public String getBody() { return body; }
    public String getTitle() { return title; }
    public List<DownloadChunk> getListeners() { return listeners;}
    public boolean isShowProgress() { return showProgress; }
    public boolean isSkipIfExists() { return skipIfExists; }
    public boolean isAutoOpen() { return autoOpen; }
    public boolean isAutoRename() { return autoRename; }
    public TaskListener2 getSecondaryListener() { return secondaryListener; }
    public TaskListener2 getPrimaryListener() { return primaryListener; }
    public String getUrl() { return url; }
    public String getSavePath() { return savePath; }
    public boolean isForceReplace() { return forceReplace;}
    public DownloadTaskState getCallback() { return callback; }
    public ChunkIndexResolver getErrorHandler() { return errorHandler; }
    public boolean isAllowResume() { return allowResume; }
    public boolean isResumable() { return resumable; }
    public String getMimeType() { return mimeType; }
    public String getTaskName() { return taskName; }
    public boolean isAutoStart() { return autoStart; }
    public boolean isShowNotification() { return showNotification; }
    public boolean isWifiOnly() { return wifiOnly; }
    public RangeLengthCalculator getProgressCallback() { return progressCallback;}
    public int getBufferSize() {return bufferSize; }
    public int getMaxRetry() {return maxRetry; }
    public boolean isAllowMobile() {return allowMobile;}
    public boolean isOverwrite() {return overwrite;}
    public boolean isSupportRange() {return supportRange;}
    public ConnectType getStrategy() { return strategy;}
    public boolean isNeedPermission() {return needPermission;}
    public String getUserAgent() {return userAgent;}

    public IJsonCallback getNetworkConfig() {return networkConfig;}
    public TaskEventListener getRetryPolicy() { return retryPolicy;    }
    public DownloadCallback getSessionConfig() { return sessionConfig;    }
    public DownloadConfig2 getConfig() {return config;    }
    public TaskGate getNotificationConfig() {return notificationConfig;}
    public boolean isEnabled() { return enabled;    }

    public ClickInfo setBody(String body){
        this.body = body;    return this;
    }


    public ClickInfo setUserAgent(String userAgent){
        this.userAgent = userAgent;    return this;
    }
    public ClickInfo setTitle(String title){
        this.title = title;    return this;
    }
    public ClickInfo setListeners(List<DownloadChunk> listeners) {
        this.listeners = listeners;    return this;};
    public ClickInfo setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;    return this;
    }
    public ClickInfo setSkipIfExists(boolean skipIfExists) {
        this.skipIfExists = skipIfExists;    return this;}


    public ClickInfo setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;    return this;}
    public ClickInfo setSecondaryListener(TaskListener2 secondaryListener) {
        this.secondaryListener = secondaryListener;    return this;}

    public ClickInfo setUrl(String url) {
        this.url = url;    return this;}

    public ClickInfo setSavePath(String savePath) {
        this.savePath = savePath;    return this;}

    public ClickInfo setForceReplace(boolean forceReplace) {
        this.forceReplace = forceReplace;    return this;}

    public ClickInfo setErrorHandler(ChunkIndexResolver errorHandler) {
        this.errorHandler = errorHandler;    return this;}

    public ClickInfo setAllowResume(boolean allowResume) {
        this.allowResume = allowResume;    return this;}

    public ClickInfo setResumable(boolean resumable) {
        this.resumable = resumable;    return this;}

    public ClickInfo setMimeType(String mimeType) {
        this.mimeType = mimeType;    return this;}

    public ClickInfo setTaskName(String taskName) {
        this.taskName = taskName;    return this;}

    public ClickInfo setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;    return this;}

    public ClickInfo setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;    return this;}

    public ClickInfo setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;    return this;}


    public ClickInfo setAllowMobile(boolean allowMobile) {
        this.allowMobile = allowMobile;return this;
    }

    public ClickInfo setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;return this;
    }

    public ClickInfo setBufferSize(int bufferSize) {

        this.bufferSize = bufferSize;    return this;}

    public ClickInfo setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;    return this;}

    public ClickInfo setSupportRange(boolean supportRange) {

        this.supportRange = supportRange;    return this;}

    public ClickInfo setStrategy(ConnectType strategy)
    {
        this.strategy = strategy;    return this;
    }

    public ClickInfo setNeedPermission(boolean needPermission){
        this.needPermission = needPermission;
        return this;
    }

    public ClickInfo setConfig(DownloadConfig2 config) {
        this.config = config;        return this;
    }
}
