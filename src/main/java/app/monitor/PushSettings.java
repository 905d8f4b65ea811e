/*
 * String store over the lamech_push_settings preferences file, looked up again on each call.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

/** Plain key/value settings of the push client (registration id and the like). */
public class PushSettings {
    private final Context context;

    public PushSettings(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        // A null context falls back to ServiceLocator's; with neither, reads return the default
        // and writes are dropped.
        Context ctx = context != null ? context : ServiceLocator.getContext();
        return ctx == null ? null : ctx.getSharedPreferences("lamech_push_settings", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply persists asynchronously, so this returns before the disk write.
            prefs.edit().putString(key, value).apply();
        }
    }
}
