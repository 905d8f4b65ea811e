/*
 * Each send queues one POST of the body's UTF-8 bytes on the SDK's single-thread executor, so
 * sends run one after another off the caller's thread and nothing reports back whether they
 * worked.
 */
package com.bytedance.sdk.openadsdk.core;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a short text to one address on the SDK's executor (the web log address of {@link AdCacheUtils#getWebUrl}).
 */
public final class EventSender {
    private final String url;

    private EventSender(String url) {
        this.url = url;
    }

    public static EventSender forUrl(String url) {
        return new EventSender(url);
    }

    public void send(final String body) {
        SdkContext.getExecutor().execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Ten-second connect and read limits keep an unanswering server from holding the
                // one worker thread that other SDK tasks also wait on.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                try (OutputStream out = conn.getOutputStream()) {
                    // A null body is sent as an empty request.
                    out.write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
                }
                // Waits for the server's reply; the status itself is not checked.
                conn.getResponseCode();
            } catch (Exception ignored) {
                // a lost log line is not retried
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }
}
