package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The host's listener of app downloads: a task changed (deleted), or an install made progress. */
public interface InstallListener {
    void onTaskUpdated(DownloadInfo downloadInfo);

    void onProgress(int downloadId, int step, String packageName, int status, int urlIndex);
}
