package app.monitor;

/** Retry policy of a download task: the delay before the next retry, 0 for none (DownloadTaskInfo.setRetryPolicy). */
public interface DownloadConfig2 {
    long getDelay(int retryCount, int maxRetries);
}
