package app.monitor;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DialogObserver {
    void onTaskStart(DownloadInfo info);
    void onTaskProgress(DownloadInfo info, String progressInfo);
    void onTaskFinish(DialogRequest task,DialogListener listener,CancelListener cancel);
    void onTaskError(DownloadInfo info, DownloadException e,String type);
    void onTaskRetry(DownloadInfo info, String type);
}
