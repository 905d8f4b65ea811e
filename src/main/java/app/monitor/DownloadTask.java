package app.monitor;

/** A download's dialog task as DialogTaskManager keeps it by URL: it can be dismissed. */
public interface DownloadTask {
    void dismiss();
}
