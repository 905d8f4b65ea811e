package app.monitor;

import com.ss.android.socialbase.downloader.network.CacheFileWriter;

public interface ResponseCodeHandler {
    int handleResponseCode(int responseCode, CacheFileWriter eventType);

}
