package app.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daltedex.business.bbase;

import java.util.Map;

/**
 * The analytics client the ad-load records go to: the app's usage recorder.
 */
public final class AnalyticsClient {
    public static Context context = bbase.getApp();
    /** The active network's type name (null when offline), as of the last getInstance(). */
    public static String networkType;

    private static final AnalyticsClient INSTANCE = new AnalyticsClient();

    private AnalyticsClient() {
    }

    public static AnalyticsClient getInstance() {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        networkType = network == null ? null : network.getTypeName();
        return INSTANCE;
    }

    /** The user counts as opted out of analytics while bbase is switched off. */
    public boolean isOptedOut() {
        return !bbase.isEnabled();
    }

    public void logEvent(String name, Map<String, Object> data) {
        bbase.getUsageRecorder().record(name, data);
    }
}
