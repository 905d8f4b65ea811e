/*
 * Holds the response that a network stack builds, fixed at construction; the two-argument
 * constructor gives a bodiless response, with length -1 and a null stream, which FileRequest.save
 * writes out as an empty file.
 */
package app.monitor;

import java.io.InputStream;
import java.util.List;

/**
 * A response of a {@link NetworkStack}: status code, headers and, where it has one, the body's stream.
 */
public final class HttpResponse {
    private final int statusCode;
    private final List<HttpHeader> headers;
    /**
     * -1 when built by the two-argument constructor; otherwise whatever the caller passed.
     */
    private final int contentLength;
    private final InputStream content;

    public HttpResponse(int statusCode, List<HttpHeader> headers) {
        this(statusCode, headers, -1, null);
    }

    public HttpResponse(int statusCode, List<HttpHeader> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }

    public int getContentLength() {
        return contentLength;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public InputStream getContent() {
        return content;
    }
}
