package app.monitor;

import com.ss.android.socialbase.downloader.network.CacheFileWriter;

/** Default chunk-count policy: the chunk count stands whatever the network speed. */
public class DefaultEventBus implements ResponseCodeHandler {
    @Override
    public int handleResponseCode(int responseCode, CacheFileWriter eventType) {
        return responseCode;
    }
}
