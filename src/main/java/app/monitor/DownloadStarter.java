package app.monitor;

import android.content.Context;

public interface DownloadStarter {
    /**
     * Starts a download; startNamedDownload also passes a name.
     */
    void startDownload(Context context, DownloadInfo2 info2, DownloadOptions options, CancelListener adInfo);

    void startNamedDownload(Context context, DownloadInfo2 info2, DownloadOptions options, CancelListener adInfo, String name);
}
