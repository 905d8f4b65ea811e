package app.monitor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The notification state of one download: id, name, status and byte counts taken from the task; a subclass builds
 * the notification on each status change and posts it under the download id.
 */
public abstract class DownloadTaskState {

    private int taskId;
    private String name;
    private int status;
    private long currentBytes;
    private long totalBytes;
    private long startTime;

    public DownloadTaskState(int taskId, String name) {
        this.taskId = taskId;
        this.name = name;
        this.startTime = System.currentTimeMillis();
    }

    public void updateFromInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        taskId = info.getDownloadId();
        status = info.getStatusCode();
        currentBytes = info.getDownloadedBytes();
        totalBytes = info.getTotalBytes();
    }

    /** Takes the new status and lets the subclass show it. */
    public void updateStatus(int status, DownloadException exception, boolean isIndeterminate) {
        this.status = status;
        onStatusChanged(exception, isIndeterminate);
    }

    protected abstract void onStatusChanged(DownloadException exception, boolean isIndeterminate);

    protected void postNotification(Notification notification) {
        Context context = activation.getContext();
        if (notification == null || context == null) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.notify(taskId, notification);
        }
    }

    public int getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getStartTime() {
        return startTime;
    }
}
