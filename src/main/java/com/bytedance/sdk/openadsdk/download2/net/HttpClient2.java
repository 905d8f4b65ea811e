/*
 * Sends one preload request over HttpURLConnection and wraps the reply for the engine. execute
 * takes the cache address when the request has one, else the request's own URL, sets both timeouts
 * and the method, and copies the request's headers. It then waits for the status and collects
 * every header value as a name/value pair. The body stream is passed on open, for the caller to
 * read and close.
 */
package com.bytedance.sdk.openadsdk.download2.net;

import com.bytedance.sdk.openadsdk.download2.ConfigFile;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends a preload request over {@link HttpURLConnection}: GET (HEAD for flag 4) to the request's address, or to
 * the cache address its loader gave, with its headers.
 */
public class HttpClient2 {
    /**
     * Used for both connecting and reading, so a stalled host ends in an exception after 10
     * seconds instead of holding the thread.
     */
    private static final int TIMEOUT_MS = 10000;

    public HttpResponse2 execute(HttpRange request) throws IOException {
        String address = request.cache != null ? request.cache : request.url;
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestMethod(request.flags == 4 ? "HEAD" : "GET");
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // This call sends the request and blocks until the status line arrives; all request
        // properties have to be set before it.
        int status = conn.getResponseCode();
        List<ConfigFile.Pair2> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
            // The status line appears under a null key in getHeaderFields; skipping it means every
            // collected pair has a name.
            if (header.getKey() != null) {
                for (String value : header.getValue()) {
                    headers.add(new ConfigFile.Pair2(header.getKey(), value));
                }
            }
        }
        // For 4xx and 5xx statuses getInputStream throws, so the error stream is taken instead; it
        // can be null when the server sent no body.
        InputStream body = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        return new HttpResponse2(request, "http/1.1", status, conn.getResponseMessage(), headers, body);
    }
}
