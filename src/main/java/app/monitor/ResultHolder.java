package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The state of a download that a task hands to its ClickListeners (DownloadHandler calls it DownloadEvent). */
public class ResultHolder {
    public DownloadInfo info;
    public int status;

    public void setInfo(DownloadInfo info) {
        this.info = info;
        this.status = info.getStatusCode();
    }
}
