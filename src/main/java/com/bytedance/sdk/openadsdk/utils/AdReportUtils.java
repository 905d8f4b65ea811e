package com.bytedance.sdk.openadsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import app.monitor.StringDecoder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values that the ad SDK's events carry.
 */
public final class AdReportUtils {
    private AdReportUtils() {
    }

    /** The device id that an event without one carries: the device's Android id. */
    public static String getDefaultDeviceId() {
        Context context = SdkContext.getContext();
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The ad's creation time in seconds, read from its extra info JSON (0 when absent). */
    public static long parseCreateTime(String extraInfo) {
        if (extraInfo == null || extraInfo.isEmpty()) {
            return 0;
        }
        try {
            return new JSONObject(extraInfo).optLong(StringDecoder.decode(""), 0);
        } catch (JSONException e) {
            return 0;
        }
    }

    /** Whether the process of the package is in the foreground. */
    public static boolean isPackageActive(Context context, String packageName) {
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** The numeric code of a creative type (0 when it has none). */
    public static int toCode(String creativeType) {
        try {
            return Integer.parseInt(creativeType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The event tag of an ad type: its number as text. */
    public static String typeToTag(int adType) {
        return String.valueOf(adType);
    }

    /** Opens the app of that package; whether it could be opened. */
    public static boolean launch(Context context, String packageName) {
        Intent intent = context == null || packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Whether the ad is a draw (full-screen video feed) ad: creative type 9. */
    public static boolean isDrawAd(AdInfo ad) {
        return ad != null && toCode(ad.getCreativeType()) == 9;
    }

    /** The ad slot's code in its extra info JSON (0 when absent). */
    public static int parseMethodCode(String extraInfo) {
        return jsonInt(extraInfo, "method_code");
    }

    /** The click's interaction type in its extra info JSON (0 when absent). */
    public static int parseInteractionType(String extraInfo) {
        return jsonInt(extraInfo, "interaction_type");
    }

    private static int jsonInt(String json, String key) {
        try {
            return json == null ? 0 : new JSONObject(json).optInt(key, 0);
        } catch (JSONException e) {
            return 0;
        }
    }
}
