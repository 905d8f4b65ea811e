package app.monitor;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class DownloadConfigBuilder {

    private final Context context;
    private DownloadDao retryHandler;
    private FileNameResolver nameResolver;
    private ConnectionFactory databaseHelper;
    private HttpClient notifier;
    private TaskNotifier urlListHandler;
    private ExecutorService downloadExecutor;
    private ExecutorService normalExecutor;
    private ExecutorService backgroundExecutor;
    private int maxTasks;
    private ChunkIndexResolver ioHandler;
    private ResponseCodeHandler responseCodeHandler;
    private int threadCount;
    private boolean debugEnabled;
    private TaskMeta deviceInfo;

    public DownloadConfigBuilder(Context context) {
        this.context = context;
    }

    public DownloadConfigBuilder setDatabaseHelper(ConnectionFactory helper) {
        this.databaseHelper = helper;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public DownloadDao getRetryHandler() {
        return retryHandler;
    }

    public FileNameResolver getNameResolver() {
        return nameResolver;
    }

    public ConnectionFactory getDatabaseHelper() {
        return databaseHelper;
    }

    public HttpClient getNotifier() {
        return notifier;
    }

    public TaskNotifier getUrlListHandler() {
        return urlListHandler;
    }

    public ExecutorService getDownloadExecutor() {
        return downloadExecutor;
    }

    public ExecutorService getNormalExecutor() {
        return normalExecutor;
    }

    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public int getMaxTasks() {
        return maxTasks;
    }

    public ChunkIndexResolver getIoHandler() {
        return ioHandler;
    }

    public ResponseCodeHandler getResponseCodeHandler() {
        return responseCodeHandler;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public TaskMeta getDeviceInfo() {
        return deviceInfo;
    }

    public DownloadDao2 buildManager() {
        return new DownloadDao2(this);
    }
}
