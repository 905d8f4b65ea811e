/*
 * parse turns a response body into text, and deliver hands a result to the listener when there is
 * one. build puts the request on the given queue. Settings made after build are therefore made on
 * a request that is already queued.
 */
package app.monitor;

import com.bytedance.sdk.adnet.core.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A request whose answer is the body as text, handed to its {@link ResponseFuture}.
 */
public class StringRequest extends Request<String> {
    private final ResponseFuture<String> listener;
    /**
     * Null until setRetryPolicy is called; getRetryPolicy returns null before that.
     */
    private RetryPolicy2 retryPolicy;

    public StringRequest(int method, String url, ResponseFuture<String> listener) {
        super(method, url);
        this.listener = listener;
    }

    public StringRequest setRetryPolicy(RetryPolicy2 retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /** The queue keeps no answers, so every request is already uncached. */
    public StringRequest setShouldCache(boolean shouldCache) {
        // The flag is ignored; the request is returned only so calls can be chained.
        return this;
    }

    RetryPolicy2 getRetryPolicy() {
        return retryPolicy;
    }

    /** Queues the request. */
    public StringRequest build(AdManager queue) {
        queue.enqueue(this);
        return this;
    }

    String parse(HttpResponse response) throws IOException {
        InputStream in = response.getContent();
        // A response without content gives an empty string rather than null.
        if (in == null) {
            return "";
        }
        // try-with-resources closes the body stream even when a read fails; the IOException still
        // reaches the caller.
        try (InputStream body = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = body.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever charset the response declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    void deliver(DataResult<String> result) {
        if (listener != null) {
            listener.onResponse(result);
        }
    }
}
