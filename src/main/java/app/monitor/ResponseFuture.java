/*
 * One-shot handoff over a latch of one. onResponse stores the result and then opens the latch, and
 * get blocks until then. Because the store comes before the countdown, a get that returns sees the
 * stored result.
 */
package app.monitor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for the outcome of a request: the request hands it over, the caller gets it.
 */
public class ResponseFuture<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile DataResult<T> result;

    public static <T> ResponseFuture<T> newFuture() {
        return new ResponseFuture<>();
    }

    public static <T> ResponseFuture<T> create() {
        return newFuture();
    }

    public void onResponse(DataResult<T> response) {
        result = response;
        done.countDown();
    }

    public DataResult<T> get() throws InterruptedException {
        done.await();
        return result;
    }

    public DataResult<T> get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // When the latch is still closed at the deadline, this throws TimeoutException rather than
        // returning a null result.
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result;
    }
}
