/*
 * Runs the ad SDK's requests on a fixed thread pool: each enqueue posts a job that performs the
 * request through the shared HttpStack and hands a DataResult to the request's deliver. String
 * requests loop in perform until a 2xx reply is parsed or the retry policy gives up; file requests
 * are tried once and saved on a 2xx reply.
 */
package app.monitor;

import android.content.Context;

import com.bytedance.sdk.adnet.core.NetworkResponse;
import com.bytedance.sdk.adnet.err.VAdError;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad SDK's request queue: runs its requests on a fixed pool of threads through its {@link NetworkStack},
 * trying a failed one again while its retry policy allows.
 */
public class AdManager {
    private final ExecutorService executor;
    private final NetworkStack stack = new HttpStack();

    AdManager(Context context, AdConfig config) {
        // The pool size is at least one, so a configured count of 0 or less gives a single thread.
        this.executor = Executors.newFixedThreadPool(Math.max(1, config.getThreadCount()));
    }

    public void enqueue(final StringRequest request) {
        executor.execute(() -> {
            DataResult<String> result;
            try {
                result = perform(request);
            } catch (RuntimeException e) {
                result = DataResult.error(new VAdError(e));
            }
            request.deliver(result);
        });
    }

    /** Downloads the body of the request into its file. */
    public void enqueue(final FileRequest request) {
        executor.execute(() -> {
            DataResult<File> result;
            try {
                HttpResponse response = stack.performRequest(request, Collections.<String, String>emptyMap());
                int status = response.getStatusCode();
                // Only 200 to 299 count as success; a 304, for example, is delivered as an error
                // carrying that status in its network response.
                if (status >= 200 && status < 300) {
                    result = DataResult.success(request.save(response, response.getContentLength()), null);
                } else {
                    VAdError error = new VAdError("HTTP " + status);
                    error.networkResponse = new NetworkResponse(status);
                    result = DataResult.error(error);
                }
            } catch (IOException | VAdError | RuntimeException e) {
                result = DataResult.error(e instanceof VAdError ? (VAdError) e : new VAdError(e));
            }
            request.deliver(result);
        });
    }

    private DataResult<String> perform(StringRequest request) {
        while (true) {
            try {
                HttpResponse response = stack.performRequest(request, Collections.<String, String>emptyMap());
                if (response.getStatusCode() >= 200 && response.getStatusCode() < 300) {
                    return DataResult.success(request.parse(response), null);
                }
                throw new VAdError("HTTP " + response.getStatusCode());
            } catch (IOException | VAdError e) {
                VAdError error = e instanceof VAdError ? (VAdError) e : new VAdError(e);
                // handleError returns to loop again or throws to stop; with no policy the error is
                // rethrown at once, so the first failure is final.
                RetryPolicy2 policy = request.getRetryPolicy();
                try {
                    if (policy == null) {
                        throw error;
                    }
                    policy.handleError(error);
                } catch (VAdError last) {
                    return DataResult.error(last);
                }
            }
        }
    }
}
