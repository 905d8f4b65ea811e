package app.monitor;

import anetwork.channel.aidl.ResponseSink;

import java.util.concurrent.Future;

/**
 * The caller's handle of an asynchronous request: cancelling it ends the request.
 */
class CancelableCall implements ResponseSink {
    private final Future future;

    CancelableCall(Future future) {
        this.future = future;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future != null && future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future != null && future.isCancelled();
    }
}
