package com.eldedor.android.mediation.sdk.impression;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The thread the loaders' cap checks and records run on.
 */
public final class ImpressionExecutors {
    public static final Executor TASK_EXECUTOR = Executors.newSingleThreadExecutor();

    private ImpressionExecutors() {
    }
}
