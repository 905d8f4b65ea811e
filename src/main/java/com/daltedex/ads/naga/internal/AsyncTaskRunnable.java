/*
 * Holds a task and its parameters until run, which starts the task on the executor that
 * AsyncTaskExecutor shares.
 */
package com.daltedex.ads.naga.internal;

import android.os.AsyncTask;

public final class AsyncTaskRunnable implements Runnable {
    
    public final AsyncTask task;
    public final Object[] params;

    public AsyncTaskRunnable(AsyncTask task, Object[] params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void run() {
        task.executeOnExecutor(AsyncTaskExecutor.executor, params);
    }
    
}
