/*
 * Builds AdManager queues, by default with four worker threads; a config with a count below one
 * still gets one thread from AdManager.
 */
package app.monitor;

import android.content.Context;

/**
 * Makes the ad SDK's request queues.
 */
final class AdManagerFactory {
    private static final int DEFAULT_THREADS = 4;

    private AdManagerFactory() {
    }

    static AdManager create(Context context) {
        return createWithConfig(context, new AdConfig(DEFAULT_THREADS));
    }

    static AdManager createWithConfig(Context context, AdConfig config) {
        return new AdManager(context, config);
    }
}
