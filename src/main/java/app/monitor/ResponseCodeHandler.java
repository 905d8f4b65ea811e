package app.monitor;

import com.ss.android.socialbase.downloader.h.h;

public interface ResponseCodeHandler {
    int handleResponseCode(int responseCode, h eventType);

}
