package app.monitor;

import android.content.Context;

import com.daltedex.business.bbase;

/** The switch a web tab's launch params read: on while the business framework is set up and enabled. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled(Context context) {
        return context != null && bbase.isEnabled();
    }
}
