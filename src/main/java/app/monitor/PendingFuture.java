package app.monitor;

import anetwork.channel.aidl.NetworkResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class PendingFuture implements Future {
    private boolean cancelled;
    private CallFlow task;

    public PendingFuture(CallFlow task) {
        this.task = task;
    }


    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return awaitResult();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return awaitResultTimeout();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (!cancelled) {
            task.timeout();
            cancelled = true;
        }
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        throw new RuntimeException(StringDecoder.decode(""));
    }

    public NetworkResponse awaitResult() throws InterruptedException, ExecutionException {
        throw new RuntimeException(StringDecoder.decode(""));
    }

    public NetworkResponse awaitResultTimeout() throws InterruptedException, ExecutionException, TimeoutException {
        throw new RuntimeException(StringDecoder.decode(""));
    }
}
