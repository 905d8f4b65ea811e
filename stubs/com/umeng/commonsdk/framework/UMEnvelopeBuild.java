/* Stand-in for the Umeng common SDK (not served by any registry): reads a property of the imprint (the settings the log server
 * sent back last), kept in the "umeng_imprint" preferences. */
package com.umeng.commonsdk.framework;

import android.content.Context;

public class UMEnvelopeBuild {
    public static String imprintProperty(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences("umeng_imprint", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
