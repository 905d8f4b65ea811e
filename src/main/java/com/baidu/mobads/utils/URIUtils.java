/*
 * URL helpers shared by the SDK's network code. They add the https scheme to protocol-relative
 * URLs, append query parameters, and open connections with 10-second connect and read timeouts.
 * They also close connections (ignoring null), take the last path segment as a file name, and fire
 * GET pings on a new thread.
 */
package com.baidu.mobads.utils;

import android.net.Uri;

import com.baidu.mobads.interfaces.utils.IXAdURIUitls;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class URIUtils implements IXAdURIUitls {

    /** Protocol-relative addresses ("//host/…") are given the https scheme. */
    @Override
    public String replaceURLWithSupportProtocol(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    @Override
    public String addParameters(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public HttpURLConnection getHttpURLConnection(URL url) throws IOException {
        // Opening does not connect yet. The request goes out on the first call that needs the
        // reply, such as getResponseCode.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    @Override
    public void closeHttpURLConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public String getFileName(String path) {
        // Takes the text after the last '/'. "a/b/c.apk" gives "c.apk". With no slash, lastIndexOf
        // gives -1, so the whole string is returned.
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Pings a tracking address (a GET whose reply is dropped) on a thread of its own. */
    @Override
    public void pintHttpInNewThread(final String url) {
        // Null and empty URLs start no thread.
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = getHttpURLConnection(new URL(url));
                // Asking for the status sends the GET. The body is never read, and failures are
                // only logged.
                connection.getResponseCode();
            } catch (Exception e) {
                AdLogger.getInstance().d(e);
            } finally {
                closeHttpURLConnection(connection);
            }
        }).start();
    }
}
