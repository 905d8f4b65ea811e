package com.colibrow.daltedex.monitorcompat2.backgroundmonitor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the monitors' work off the main thread, on a pool chosen by the kind of work. */
public final class BackgroundExecutor {

    public enum ThreadType { IO }

    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "monitor-io");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task, ThreadType type) {
        IO_POOL.execute(task);
    }
}
