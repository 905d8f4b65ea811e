/*
 * Fires report requests whose only effect is reaching the server. The single-argument form always
 * sends on a new thread. The two-argument form can run the work on the caller's thread instead.
 * Success and failure are both just logged, and the connection is closed either way.
 */
package com.baidu.mobads.openad.request;

import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.net.HttpURLConnection;
import java.net.URL;

/** Sends a report request (a GET whose reply is dropped), on a thread of its own when asked to. */
public class RequestSender {

    public void send(AdEventInfo info) {
        send(info, true);
    }

    public void send(final AdEventInfo info, boolean async) {
        Runnable task = () -> {
            HttpURLConnection connection = null;
            try {
                connection = XAdSDKFoundationFacade.getInstance().getURIUitls().getHttpURLConnection(new URL(info.getFullUrl()));
                // getResponseCode is what actually sends the GET. The body is never read.
                AdLogger.getInstance().d("report sent:", connection.getResponseCode(), info.getFullUrl());
            } catch (Exception e) {
                AdLogger.getInstance().d("report not sent:", e);
            } finally {
                XAdSDKFoundationFacade.getInstance().getURIUitls().closeHttpURLConnection(connection);
            }
        };
        if (async) {
            new Thread(task).start();
        } else {
            // Runs the work on the caller's thread. On Android the main thread may not do network
            // work, so synchronous sends belong on a background thread.
            task.run();
        }
    }
}
