package app.monitor;

import android.content.Context;

import com.daltedex.business.bbase;

import java.util.Map;

/**
 * The analytics client the ad-load records go to: the app's usage recorder.
 */
public final class AnalyticsClient {
    public static Context context = bbase.getApp();

    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    private AnalyticsClient() {
    }

    public static AnalyticsClient getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Map<String, Object> data) {
        bbase.getUsageRecorder().record(name, data);
    }
}
