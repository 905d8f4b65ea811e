/*
 * Cancels the system notification posted under a download's id. It does nothing when the engine
 * has no context or the NotificationManager service cannot be obtained.
 */
package app.monitor;

import android.app.NotificationManager;
import android.content.Context;

/** Removes the notification of a download (its id is the download id). */
public class DownloadNotificationManager {

    private static final DownloadNotificationManager INSTANCE = new DownloadNotificationManager();

    public static DownloadNotificationManager getInstance() {
        return INSTANCE;
    }

    public void dismissNotification(int downloadId) {
        Context context = activation.getContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            // The cancel uses the id with no tag, matching DownloadTaskState.postNotification,
            // which notifies under the task id.
            manager.cancel(downloadId);
        }
    }
}
