/*
 * Holds one reply as HttpClient2.execute builds it, in final fields set once by the constructor.
 * Header lookup is a linear scan of the name/value pairs in the order the connection listed them.
 * Body and input stream are the same object, so bytes read through one are gone from the other.
 */
package com.bytedance.sdk.openadsdk.download2.net;

import com.bytedance.sdk.openadsdk.download2.ConfigFile;

import java.io.InputStream;
import java.util.List;

/**
 * The answer to a preload request: status line, headers, body and the request it answers.
 */
public class HttpResponse2 {
    private final HttpRange range;
    private final String protocol;
    private final int statusCode;
    private final String reasonPhrase;
    private final List<ConfigFile.Pair2> headers;
    private final InputStream body;

    public HttpResponse2(HttpRange range, String protocol, int statusCode, String reasonPhrase,
                         List<ConfigFile.Pair2> headers, InputStream body) {
        this.range = range;
        this.protocol = protocol;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Only 2xx counts: a 206 answer to a range request is successful, while a 304 or an unfollowed
     * 3xx is not.
     */
    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public List<ConfigFile.Pair2> getHeaders() {
        return headers;
    }

    /** The first value of the header (its name in any case), or the default. */
    public String getHeader(String name, String defaultValue) {
        // Example: asking for "content-length" matches "Content-Length"; when a name has two
        // values, the first collected one is returned. Pairs built by HttpClient2 never have a
        // null name.
        for (ConfigFile.Pair2 header : headers) {
            if (header.name.equalsIgnoreCase(name)) {
                return header.value;
            }
        }
        return defaultValue;
    }

    public InputStream getBody() {
        return body;
    }

    /**
     * The same stream as getBody, possibly null for an error reply without a body.
     */
    public InputStream getInputStream() {
        return body;
    }

    public HttpRange getRange() {
        return range;
    }
}
