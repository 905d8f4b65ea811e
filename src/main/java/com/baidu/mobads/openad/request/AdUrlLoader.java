/*
 * Fetches an address on a new worker thread and reports the outcome as an event. The connection
 * comes from the SDK facade's URI utilities. The reply body is read whole into memory and decoded
 * as UTF-8. COMPLETE carries "message" (the body) and "code" (the HTTP status). ERROR carries only
 * "message", the exception text. The events are dispatched from the worker thread, not the
 * caller's, and the connection is closed after either event.
 */
package com.baidu.mobads.openad.request;

import com.baidu.mobads.openad.event.AdEvent;
import com.baidu.mobads.openad.network.EventDispatcher;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/** Loads an address on a thread of its own and dispatches the reply (COMPLETE, data "message") or ERROR. */
public class AdUrlLoader extends EventDispatcher {
    public static final String COMPLETE = "URLLoader.Load.Complete";
    public static final String ERROR = "URLLoader.Load.Error";
    /**
     * Volatile so that close() called from another thread sees the connection the worker opened;
     * it holds only the connection of the most recent load.
     */
    private volatile HttpURLConnection connection;

    public void load(final AdEventInfo info) {
        new Thread(() -> {
            HashMap<String, Object> data = new HashMap<>();
            try {
                connection = XAdSDKFoundationFacade.getInstance().getURIUitls().getHttpURLConnection(new URL(info.getFullUrl()));
                // Reading the status first sends the request. For 4xx and 5xx replies
                // getInputStream throws, so those end as ERROR without a "code" entry.
                int code = connection.getResponseCode();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                data.put("message", out.toString("UTF-8"));
                data.put("code", code);
                dispatchEvent(new AdEvent(COMPLETE, data));
            } catch (Exception e) {
                // Any failure, from a malformed URL to a read error, lands here; the body read so
                // far is dropped.
                data.put("message", e.toString());
                dispatchEvent(new AdEvent(ERROR, data));
            } finally {
                close();
            }
        }).start();
    }

    public void close() {
        // The field is cleared before disconnecting, so a second close() passes null on to the
        // facade instead of the same connection again.
        HttpURLConnection c = connection;
        connection = null;
        XAdSDKFoundationFacade.getInstance().getURIUitls().closeHttpURLConnection(c);
    }
}
