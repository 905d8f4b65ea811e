/*
 * Sends one status change of a download to every listener in a SparseArray, mapping the int status
 * code to the matching TaskListener2 callback. Nothing is sent when dispatch is disabled, the
 * array is null or the info is null.
 */
package app.monitor;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Tells each TaskListener2 of a task about a status change, by status code. */
public class DownloadEventDispatcher {

    public static void dispatchToListeners(int status, SparseArray<TaskListener2> listeners, boolean enabled,
                                           DownloadInfo info, DownloadException error) {
        if (!enabled || listeners == null || info == null) {
            return;
        }
        // The loop locks the array itself, so code that adds or removes listeners must lock the
        // same object to avoid changing it mid-loop.
        synchronized (listeners) {
            // valueAt walks the entries by position, which is ascending key order; null entries
            // are skipped.
            for (int i = 0; i < listeners.size(); i++) {
                TaskListener2 listener = listeners.valueAt(i);
                if (listener != null) {
                    dispatch(status, listener, info, error);
                }
            }
        }
    }

    private static void dispatch(int status, TaskListener2 listener, DownloadInfo info, DownloadException error) {
        switch (status) {
            case 1:
                listener.onPrepare(info);
                break;
            case 2:
                listener.onStart(info);
                break;
            case 4:
                listener.onProgress(info);
                break;
            case 5:
                listener.onRetry(info);
                break;
            case 6:
                // Code 6 goes to the two-argument onStart overload, which also receives the error.
                listener.onStart(info, error);
                break;
            case 7:
                listener.onRetryFailed(info, error);
                break;
            case 11:
                listener.onResume(info);
                break;
            case -1:
                listener.onErrorOccurred(info, error);
                break;
            case -2:
                listener.onPaused(info);
                break;
            case -3:
                listener.onCompleted(info);
                break;
            case -4:
                listener.onCancel(info);
                break;
            // Codes with no case are dropped; for example, status 3 lands here and no listener
            // hears it.
            default:
                break;
        }
    }
}
