package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A server host set on the device in place of the default one (for trying another server).
 */
public final class ServerSettings {
    private static final String PREFS = "server_settings";
    private static final String CUSTOM_HOST = "custom_host";
    private static final String CUSTOM_HOST_ENABLED = "custom_host_enabled";

    private ServerSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getCustomHost(Context context) {
        return prefs(context).getString(CUSTOM_HOST, null);
    }

    public static boolean isCustomHostEnabled(Context context) {
        return prefs(context).getBoolean(CUSTOM_HOST_ENABLED, false);
    }
}
