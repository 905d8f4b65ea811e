package app.monitor;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The device's advertising id, as the system settings hold it, and whether the user limits ad tracking.
 */
public final class DeviceIds {
    private static final String ADVERTISING_ID = "advertising_id";
    private static final String LIMIT_AD_TRACKING = "limit_ad_tracking";

    private DeviceIds() {
    }

    public static String getId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), ADVERTISING_ID);
    }

    public static boolean hasId(Context context) {
        return !TextUtils.isEmpty(getId(context));
    }

    public static boolean isLimited(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), LIMIT_AD_TRACKING, 0) != 0;
    }
}
