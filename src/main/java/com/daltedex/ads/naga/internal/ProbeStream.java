/*
 * Holds one HTTP connection to a source. open connects at a byte offset and records the reply's
 * total length and MIME type in the shared SourceInfo and in the page cache, and read then pulls
 * bytes from that connection. When the length or type is still unknown, length and getMime open a
 * throwaway copy at offset 0 just to learn them. Copies share one SourceInfo, so what one learns
 * every copy sees.
 */
package com.daltedex.ads.naga.internal;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * A proxied source over HTTP: opens it at an offset (a Range request), reads it, and keeps its
 * length and MIME type in the page cache.
 */
public class ProbeStream {
    public final SourceInfo sourceInfo;
    public final PageCache pageCache;
    public final ProbeSink headers;
    public HttpURLConnection connection;
    public InputStream input;

    public static class SourceInfo {
        public final String assetCache;
        public long length = -1;
        public String mime;

        public SourceInfo(String url) {
            this.assetCache = url;
        }
    }

    public ProbeStream(String url, PageCache pageCache, ProbeSink headers) {
        this.pageCache = pageCache;
        this.headers = headers;
        this.sourceInfo = new SourceInfo(url);
        // A cache hit supplies the length and type with no request: the entry's timestamp field
        // carries the length and its data field the MIME type.
        CacheEntry known = pageCache.get(url);
        if (known != null) {
            sourceInfo.length = known.timestamp;
            sourceInfo.mime = known.data;
        }
    }

    public ProbeStream(ProbeStream source) {
        this.pageCache = source.pageCache;
        this.headers = source.headers;
        this.sourceInfo = source.sourceInfo;
    }

    public void open(long offset) throws DownloadException {
        try {
            connection = (HttpURLConnection) new URL(sourceInfo.assetCache).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (Map.Entry<String, String> header : headers.headers(sourceInfo.assetCache).entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Offset 0 sends no Range header, so the server answers with the whole body.
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            long contentLength = connection.getContentLengthLong();
            synchronized (sourceInfo) {
                // A 206 reply counts only the bytes from the offset on, so the offset is added
                // back: offset 1000 with 9000 bytes left gives 10000. A 200 reply gives the full
                // length as is. The lock is on the shared SourceInfo.
                sourceInfo.length = code == HttpURLConnection.HTTP_PARTIAL ? contentLength + offset : contentLength;
                sourceInfo.mime = connection.getContentType();
            }
            pageCache.put(sourceInfo.assetCache, new CacheEntry(sourceInfo.assetCache, sourceInfo.length, sourceInfo.mime));
            input = new BufferedInputStream(connection.getInputStream(), 8192);
        } catch (IOException | RuntimeException e) {
            // IO errors and runtime ones, such as a malformed URL or a failed cast, all become one
            // DownloadException naming the URL and the offset.
            throw new DownloadException("cannot open " + sourceInfo.assetCache + " at " + offset, e);
        }
    }

    public int read(byte[] buffer) throws DownloadException {
        if (input == null) {
            throw new DownloadException("not open: " + sourceInfo.assetCache);
        }
        try {
            return input.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new DownloadException("cannot read " + sourceInfo.assetCache, e);
        }
    }

    public long length() throws DownloadException {
        if (sourceInfo.length < 0) {
            fetchInfo();
        }
        return sourceInfo.length;
    }

    public String getMime() throws DownloadException {
        if (sourceInfo.mime == null) {
            fetchInfo();
        }
        return sourceInfo.mime;
    }

    private void fetchInfo() throws DownloadException {
        // A separate copy is opened so this stream's own connection and input stay untouched. The
        // copy is closed even when opening fails.
        ProbeStream probe = new ProbeStream(this);
        try {
            probe.open(0);
        } finally {
            probe.close();
        }
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
            input = null;
        }
    }
}
