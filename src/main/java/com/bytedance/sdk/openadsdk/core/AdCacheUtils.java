package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.webkit.WebSettings;

/**
 * Device facts that the ad SDK sends with its requests.
 */
public final class AdCacheUtils {
    private AdCacheUtils() {
    }

    /** The user agent of the device's web view, or of the VM where the web view cannot be had. */
    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return System.getProperty("http.agent");
        }
    }

    /** "tablet" on a large screen, else "phone". */
    public static String getDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }

    /** The web log address kept in the SDK's settings, or null (nothing sets one: no such server can be had). */
    public static String getWebUrl(Context context) {
        Context c = context != null ? context : SdkContext.getContext();
        return c == null ? null : PrefsManager.getInstance(c).getString("web_log_url", null);
    }

    /** The host app as the SDK reports it: its package name and version name, "package/version". */
    public static String getAppInfo(Context context) {
        try {
            return context.getPackageName() + "/" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageName();
        }
    }
}
