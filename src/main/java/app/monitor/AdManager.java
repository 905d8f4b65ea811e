package app.monitor;

import android.content.Context;

import com.bytedance.sdk.adnet.err.VAdError;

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
