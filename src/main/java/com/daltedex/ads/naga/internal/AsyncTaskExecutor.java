package com.daltedex.ads.naga.internal;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.monitor.StringDecoder;

import java.util.concurrent.Executor;

/**
 * Runs AsyncTasks on the shared executor, starting them from the main thread.
 */
public class AsyncTaskExecutor {

    /**
     * Tasks run on the shared pool, not the default AsyncTask executor.
     */
    public static Executor executor = ThreadPools.executor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Execute the task on the executor, posting to the main thread when called from elsewhere. */
    public static <P> void executeTask(AsyncTask<P, ?, ?> task, P... params) {
        // A null task fails here before anything runs.
        NagaUtils.checkNotNullWithMessage(task, StringDecoder.decode("Yl4AVF1XERILFVdPBFdFTFIQD0NdXhEnF0xcVDVVQ1M="));

        // AsyncTask must be started from the main thread; calls from other threads are posted to
        // the main handler and start later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.executeOnExecutor(executor, params);
        } else {
            AsyncTaskRunnable runnable = new AsyncTaskRunnable(task, params);
            mainHandler.post(runnable);
        }
    }
    
}
