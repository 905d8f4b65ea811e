package app.monitor;

import com.ss.android.socialbase.downloader.model.c;

public interface DownloadCallback {
    String getName();

    void onEvent(final int eventType, final c downloadInfo, final String path, final String url);

    boolean shouldHandle(boolean eliminateSlack);
}
