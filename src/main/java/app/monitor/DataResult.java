package app.monitor;

import com.bytedance.sdk.adnet.err.VAdError;

/**
 * The outcome of a request of the ad SDK's network library: its result, or the error it ended with.
 */
public class DataResult<T> {
    public final T result;
    public final Object cacheEntry;
    public final VAdError error;
    /** The code a failed request ended with (0 when its error tells it). */
    public long errorCode;

    private DataResult(T result, Object cacheEntry, VAdError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> DataResult<T> success(T result, Object cacheEntry) {
        return new DataResult<>(result, cacheEntry, null);
    }

    public static <T> DataResult<T> error(VAdError error) {
        return new DataResult<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
