package app.monitor;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad SDK's request queue: runs its requests on a fixed pool of threads.
 */
public class AdManager {
    private final ExecutorService executor;

    AdManager(Context context, AdConfig config) {
        this.executor = Executors.newFixedThreadPool(Math.max(1, config.getThreadCount()));
    }

}
