/* Stand-in for the Umeng common SDK (not served by any registry): facts about the app and the device for the log header. */
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Answers the log header's questions about the app and device straight from Android APIs, looking
 * each fact up afresh on every call with nothing cached. The signature methods digest the first
 * signing certificate and format it through hex, so bytes 0x0A, 0xFF come out as "0A:FF";
 * getAppHashKey gives its SHA digest as Base64 instead. When the package or a system service
 * cannot be found, these methods answer with empty text, "0" or null rather than throwing.
 */
public class DeviceConfig {
    private static PackageInfo packageInfo(Context ctx, int flags) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), flags);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] signature(Context ctx) {
        PackageInfo info = packageInfo(ctx, PackageManager.GET_SIGNATURES);
        return info == null || info.signatures == null || info.signatures.length == 0 ? null : info.signatures[0].toByteArray();
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return data == null ? null : MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static String hex(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(i > 0 ? separator : "").append(String.format(Locale.US, "%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    public static String getAppMD5Signature(Context ctx) {
        return hex(digest("MD5", signature(ctx)), ":");
    }

    public static String getAppSHA1Key(Context ctx) {
        return hex(digest("SHA1", signature(ctx)), ":");
    }

    public static String getAppHashKey(Context ctx) {
        byte[] d = digest("SHA", signature(ctx));
        return d == null ? "" : Base64.encodeToString(d, Base64.NO_WRAP);
    }

    public static String getAppVersionName(Context ctx) {
        PackageInfo info = packageInfo(ctx, 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersionCode(Context ctx) {
        PackageInfo info = packageInfo(ctx, 0);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getDeviceId(Context ctx) {
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceIdUmengMD5(Context ctx) {
        return hex(digest("MD5", getDeviceId(ctx).getBytes()), "").toLowerCase(Locale.US);
    }

    public static String getCPU() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    private static TelephonyManager telephony(Context ctx) {
        return (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getMCCMNC(Context ctx) {
        TelephonyManager tm = telephony(ctx);
        return tm == null ? null : tm.getNetworkOperator();
    }

    public static String getNetworkOperatorName(Context ctx) {
        TelephonyManager tm = telephony(ctx);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** The vendor system's name where the build says one; null otherwise. */
    public static String getSubOSName(Context ctx) {
        // Returns null whatever the build, as getSubOSVersion does, so this stub never names a
        // vendor system.
        return null;
    }

    public static String getSubOSVersion(Context ctx) {
        return null;
    }

    public static String getDeviceType(Context ctx) {
        int size = ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Phone";
    }

    public static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }

    public static String getAppName(Context ctx) {
        CharSequence label = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /** Width and height of the screen in pixels. */
    public static int[] getResolutionArray(Context ctx) {
        DisplayMetrics m = ctx.getResources().getDisplayMetrics();
        return new int[] {m.widthPixels, m.heightPixels};
    }

    /** The MAC address cannot be read by apps on current Android; an empty text stands for it. */
    public static String getMac(Context ctx) {
        return "";
    }

    /** The offset of the local time zone from UTC, in hours. */
    public static int getTimeZone(Context ctx) {
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    /** The country and the language of the locale. */
    public static String[] getLocaleInfo(Context ctx) {
        Locale locale = ctx.getResources().getConfiguration().locale;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return new String[] {locale.getCountry(), locale.getLanguage()};
    }

    /** The network type name and the mobile subtype name ("" when not mobile). */
    public static String[] getNetworkAccessMode(Context ctx) {
        String[] mode = {"", ""};
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                mode[0] = info.getTypeName();
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mode[1] = info.getSubtypeName();
                }
            }
        } catch (Exception ignore) {
        }
        return mode;
    }
}
