package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's settings fetcher, which asks the ad network's config server for the SDK's
 * settings. No such server can be had: a refresh records its time and fetches nothing.
 */
public final class ConfigFetcher {
    private static volatile ConfigFetcher instance;
    private final Context appContext;
    private final SharedPreferences prefs;
    private long lastFetchTime;

    private ConfigFetcher(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("ad_sdk_config_fetch", Context.MODE_PRIVATE);
    }

    /** The fetcher of the context's application. */
    public static ConfigFetcher getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            synchronized (ConfigFetcher.class) {
                if (instance == null || instance.appContext != app) {
                    instance = new ConfigFetcher(context);
                }
            }
        }
        return instance;
    }

    public synchronized void loadLastFetchTime() {
        lastFetchTime = prefs.getLong("last_fetch_time", 0L);
    }

    public synchronized void requestRefresh() {
        lastFetchTime = System.currentTimeMillis();
        prefs.edit().putLong("last_fetch_time", lastFetchTime).apply();
    }

    public static void onNetworkChanged(Context context) {
        getInstance(context).requestRefresh();
    }
}
