package app.monitor;

import android.content.Context;

import com.daltedex.business.config.SettingId;

/**
 * Activation helpers.
 */
public final class ActivationUtils {

    private ActivationUtils() {
    }

    /** True when the install was activated by another version of the app: it is activated again. */
    public static boolean isUpgradeNeeded(Context context) {
        int lastVersion = PrefsHelper.obtain(context).getIntSetting(SettingId.LAST_ACTIVATE_VERSION);
        return lastVersion > 0 && lastVersion != AppEnvironment.getVersionCode(context);
    }

    /** Forgets the activation token, so that the next start activates the install again. */
    public static void clearLegacy(Context context) {
        PrefsHelper.obtain(context).setStringSetting(SettingId.ACTIVATE_TOKEN, null);
    }
}
