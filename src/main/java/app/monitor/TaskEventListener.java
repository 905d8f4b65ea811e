package app.monitor;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Told of each status change of a download (notification handler of a DownloadTaskInfo). */
public interface TaskEventListener {
    void onEvent(DownloadInfo info, DownloadException error, int status);
}
