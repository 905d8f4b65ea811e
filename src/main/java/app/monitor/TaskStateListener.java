package app.monitor;

import com.ss.android.socialbase.downloader.exception.DownloadException;

/** Told once when a finished download has been checked and moved into place, or why that failed. */
public interface TaskStateListener {
    void onComplete();

    void onFailed(DownloadException exception);
}
