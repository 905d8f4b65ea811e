/*
 * Every status callback except onCancel ends in report. report obtains the subclass's state lazily
 * and then keeps it for the listener's life. onPrepare and onResume pass through onWaiting,
 * onPaused through onPause, and onErrorOccurred through onError. A subclass that overrides one of
 * those public hooks therefore also changes the engine callbacks routed through it.
 */
package app.monitor;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * A download listener that keeps the task's notification state ({@link #obtainTaskRecord}) up to date: each
 * engine callback copies the task into the state and hands it the new status; a cancel removes the notification.
 */
public abstract class TaskStatusReporter implements TaskListener2 {

    /**
     * Cached after the first non-null obtainTaskRecord; while that returns null, each report asks
     * again.
     */
    private DownloadTaskState state;

    public abstract DownloadTaskState obtainTaskRecord();

    private void report(DownloadInfo info, DownloadException exception) {
        // A null info is ignored before any state is obtained, so it never triggers
        // obtainTaskRecord.
        if (info == null) {
            return;
        }
        if (state == null) {
            state = obtainTaskRecord();
            if (state == null) {
                return;
            }
        }
        state.updateFromInfo(info);
        // The last argument is true when the total size is not positive: a totalBytes of 0 or -1
        // passes true, and 1024 passes false.
        state.updateStatus(info.getStatusCode(), exception, info.getTotalBytes() <= 0);
    }

    public void onWaiting(DownloadInfo info) {
        report(info, null);
    }

    @Override
    public void onPrepare(DownloadInfo info) {
        onWaiting(info);
    }

    @Override
    public void onStart(DownloadInfo info) {
        report(info, null);
    }

    @Override
    public void onStart(DownloadInfo info, DownloadException exception) {
        report(info, exception);
    }

    public void onPause(DownloadInfo info) {
        report(info, null);
    }

    @Override
    public void onPaused(DownloadInfo info) {
        onPause(info);
    }

    @Override
    public void onCompleted(DownloadInfo info) {
        report(info, null);
    }

    @Override
    public void onRetry(DownloadInfo info) {
        report(info, null);
    }

    @Override
    public void onRetryFailed(DownloadInfo info, DownloadException exception) {
        report(info, exception);
    }

    @Override
    public void onProgress(DownloadInfo info) {
        report(info, null);
    }

    public void onError(DownloadInfo info, DownloadException exception) {
        report(info, exception);
    }

    @Override
    public void onErrorOccurred(DownloadInfo info, DownloadException exception) {
        onError(info, exception);
    }

    /**
     * A cancel leaves the state as it is and only dismisses the notification of that download id.
     */
    @Override
    public void onCancel(DownloadInfo info) {
        if (info != null) {
            DownloadNotificationManager.getInstance().dismissNotification(info.getDownloadId());
        }
    }

    @Override
    public void onResume(DownloadInfo info) {
        onWaiting(info);
    }
}
