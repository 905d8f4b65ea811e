package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadCallback {
    String getName();

    void onEvent(final int eventType, final DownloadInfo downloadInfo, final String path, final String url);

    boolean shouldHandle(boolean eliminateSlack);
}
