package app.monitor;

import android.content.SharedPreferences;

/** The OAID that OaidClient last read from the device's id service and cached in the preferences. */
final class OaidCache {
    static String load(SharedPreferences prefs) {
        if (prefs == null) {
            return null;
        }
        // The cache entry's name is the one OaidClient writes under.
        OaidClient.OaidInfo.OaidInfoBuilder cached = OaidClient.OaidInfo.OaidInfoBuilder.fromJson(prefs.getString(StringDecoder.decode(""), ""));
        return cached.isValid() ? cached.build().oaid : null;
    }
}
