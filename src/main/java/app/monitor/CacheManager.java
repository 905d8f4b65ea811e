package app.monitor;

/** Told which download tasks were updated or finished (activation.getCacheManager(), none by default). */
public interface CacheManager {
    void markTaskFinished(int downloadId);

    void markTaskUpdated(int downloadId);

    boolean isTaskCached(int downloadId);
}
