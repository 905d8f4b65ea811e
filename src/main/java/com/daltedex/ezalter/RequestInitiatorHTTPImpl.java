/*
 * Posts a JSON body to a URL and hands back the HTTP status with the reply's text, whatever that
 * status is. The caller decides what an error code means, since only transport failures throw.
 * Each call opens its own connection, with 10-second connect and read timeouts, and always
 * disconnects it.
 */
package com.daltedex.ezalter;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the experiment client's requests over HTTP: a JSON body posted to the experiment server.
 */
public class RequestInitiatorHTTPImpl {
    private static final int TIMEOUT_MS = 10000;

    /**
     * Used only to put the package name in the User-Agent header.
     */
    private final Context context;

    public RequestInitiatorHTTPImpl(Context context) {
        this.context = context;
    }

    /** Posts {@code body} to {@code url}; answers the HTTP status and the reply's text. */
    public Response post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("User-Agent", context.getPackageName());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, so a 404 still returns its
            // body; that stream can be null when there is no body, which leaves the text empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = stream.read(buffer)) != -1) {
                        text.write(buffer, 0, n);
                    }
                }
            }
            return new Response(code, text.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The status and the full reply text decoded as UTF-8; body is empty, not null, when nothing
     * came back.
     */
    public static final class Response {
        public final int code;
        public final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
