/*
 * Reads device and app facts from Android system services and build constants for the mediation's
 * requests and reports. It also checks config text and makes search ids. The system-service
 * readers return null or false when a service is missing, so callers get a value, not an
 * exception, on those paths.
 */
package com.eldedor.android.mediation.utility;

import android.app.KeyguardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device facts the mediation sends with its requests and reports.
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** 0 for a config text that is a JSON object, else the parse error code. */
    public static int checkConfig(String json) {
        // Null and empty text both give 8001; text that is not a JSON object gives 8002.
        if (TextUtils.isEmpty(json)) {
            return 8001;
        }
        try {
            new JSONObject(json);
            return 0;
        } catch (JSONException e) {
            return 8002;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, reported as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getIdentifier(Context context) {
        // The Settings.Secure ANDROID_ID value.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getImsi(Context context) {
        // A SecurityException is a RuntimeException, so a missing permission returns null.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The device make and model. */
    public static String getMontage(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static void appendCommonParams(Context context, Map<String, Object> params) {
        params.put("pkg", context.getPackageName());
        params.put("os", Build.VERSION.SDK_INT);
        params.put("locale", Locale.getDefault().toString());
    }

    public static String generateSearchId(int functionId) {
        // Function 5 gives "5-" followed by a random UUID, so ids differ per request.
        return functionId + "-" + UUID.randomUUID();
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Not interactive is reported as screen off.
        return pm != null && pm.isInteractive();
    }

    public static boolean isLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
