package app.monitor;

import android.content.Context;
import android.location.Address;

import java.util.Map;

/**
 * What the ad SDK's network library asks of its host: the app's ids, user agent, preferences and location.
 */
public interface ServiceProvider {
    int getAppId();

    String getAppName();

    String getAppKey();

    String getUserAgent();

    String getString(Context context, String key, String defValue);

    void putValues(Context context, Map<String, ?> values);

    String[] getPermissions();

    int getVersionCode();

    Address getAddress(Context context);
}
