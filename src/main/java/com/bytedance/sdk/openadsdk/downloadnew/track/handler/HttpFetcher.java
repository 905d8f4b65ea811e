/*
 * Implements the bridge's HttpClient with HttpURLConnection. fetch gets a connection from
 * openConnection, which sends the request and follows 3xx redirects by recursion. It then wraps
 * the status, headers and body stream, gunzipping the body when the encoding matches, in an
 * HttpResponse. A missing connection or a final status outside 200–299 yields null. The response's
 * close does nothing; only disconnect releases the connection.
 */
package com.bytedance.sdk.openadsdk.downloadnew.track.handler;

import android.content.Context;
import android.text.TextUtils;

import ext.download.bridge.api.HttpClient;
import ext.download.bridge.api.HttpResponse;
import app.monitor.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpFetcher implements HttpClient {
    final protected WeakReference<Context> contextRef;

    public HttpFetcher(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public HttpResponse fetch(int method, String url, final List<com.ss.android.socialbase.downloader.f.e> headers) throws IOException {
        final HttpURLConnection connection = this.openConnection(url, headers);

        if (connection == null) {
            return null;
        }
        // Checked again because openConnection can return a 4xx/5xx connection. Only 200 through
        // 299 pass: 204 is accepted, 304 returns null. getResponseCode may throw IOException to
        // the caller.
        final int code = connection.getResponseCode();
        if (code < HttpURLConnection.HTTP_OK || code >= HttpURLConnection.HTTP_MULT_CHOICE) {
            return null;
        }

        final Map<String, String> responseHeaders = readHeaders(connection);

        InputStream is = connection.getInputStream();

        String contentEncoding = connection.getContentEncoding();

        // The stream is wrapped in GZIPInputStream only when Content-Encoding contains the decoded
        // marker; otherwise the raw stream is returned.
        if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains(StringDecoder.decode(""))) {
            is = new GZIPInputStream(is);
        }

        final InputStream stream = is;
        return new HttpResponse() {
            // Releases nothing; the connection is freed only through disconnect.
            @Override
            public void close() {
            }

            @Override
            public InputStream getStream() {
                return stream;
            }

            @Override
            public String getHeader(String name) {
                // Looks up the map from readHeaders. HashMap keys are case-sensitive, so the name
                // must match the server's casing.
                return responseHeaders.get(name);
            }

            @Override
            public int getStatusCode() {
                return code;
            }


            @Override
            public void disconnect() {
                // Exceptions on disconnect are swallowed.
                try {
                    connection.disconnect();
                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * 打开连接并手动跟随3xx重定向，url为空时返回{@code null}
     *
     * @param url     请求地址
     * @param headers 请求头
     */
    private HttpURLConnection openConnection(String url, final List<com.ss.android.socialbase.downloader.f.e> headers) {
        // A null or empty url returns null. This also ends the recursion when a redirect has no
        // Location header, since getHeaderField then returns null.
        if (TextUtils.isEmpty(url)) return null;

        HttpURLConnection httpConnection = null;
        try {
            // For urls with the decoded prefix, installs TlsSocketFactory as the process-wide
            // default HTTPS factory, which affects every later HttpsURLConnection.
            if (!TextUtils.isEmpty(url) && url.startsWith(StringDecoder.decode(""))) {
                SslSetup.install();
            }
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            // Automatic redirects are off so each 3xx is followed below with the same custom
            // headers.
            httpConnection.setInstanceFollowRedirects(false);// 处理302跳转
            httpConnection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            httpConnection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            // Applied after the two fixed properties. setRequestProperty replaces a value, so a
            // header with the same name overrides them.
            if (headers != null && !headers.isEmpty()) {
                for (com.ss.android.socialbase.downloader.f.e header : headers) {
                    // ccc() is used as the property key and cco() as its value.
                    httpConnection.setRequestProperty(header.ccc(), header.cco());
                }
            }
            httpConnection.connect();

            int code = httpConnection.getResponseCode();
            if (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE) {
                return httpConnection;
            }
            // For 300–399, the Location target is opened recursively.
            if (code >= HttpURLConnection.HTTP_MULT_CHOICE && code < HttpURLConnection.HTTP_BAD_REQUEST) {
                String location = httpConnection.getHeaderField(StringDecoder.decode(""));
                return openConnection(location, headers); // 处理 302
            }
        } catch (Exception e) {
        }
        // Reached for statuses outside 200–399 or after an exception. It returns the opened
        // connection, or null if the URL or openConnection failed.
        return httpConnection;
    }


    private Map<String, String> readHeaders(HttpURLConnection httpConnection) {
        Map<String, String> responseHeaders = new HashMap<>();

        // Walks header positions up to the number of distinct names. Index 0 is usually the status
        // line, which has a null key that HashMap accepts. Repeated names keep the later value.
        int fieldCount = httpConnection.getHeaderFields().size();
        for (int index = 0; index < fieldCount; index++) {
            responseHeaders.put(httpConnection.getHeaderFieldKey(index), httpConnection.getHeaderField(index));
        }

        return responseHeaders;
    }

    /**
     * Each install call builds a new TlsSocketFactory and replaces the JVM-wide default.
     */
    static class SslSetup {
        public static void install() {
            // 使用限定协议的默认SSLSocketFactory，证书与主机名走系统默认校验
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
        }
    }

}
