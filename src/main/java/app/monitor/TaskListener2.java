package app.monitor;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface TaskListener2 {
    void onPrepare(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onStart(DownloadInfo info, DownloadException exception);

    void onPaused(DownloadInfo info);

    void onCompleted(DownloadInfo info);

    void onRetry(DownloadInfo info);

    void onRetryFailed(DownloadInfo info, DownloadException exception);

    void onProgress(DownloadInfo info);

    void onErrorOccurred(DownloadInfo info, DownloadException exception);

    void onCancel(DownloadInfo info);

    void onResume(DownloadInfo info);
}
