package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

/**
 * Stand-in for the vendor analytics SDK's AppLog (an outside analytics service that cannot be had
 * here): the members the app calls, logging each event locally instead of sending it.
 */
public class AppLog {
    private static final String TAG = "AppLog";

    private static volatile Context context;
    private static volatile boolean sessionStarted;

    /** Initialises the SDK with the app's context. */
    public static void ccc(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    /** The app's version code, 0 before initialisation. */
    public static int cot() {
        try {
            return context == null ? 0 : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The app's version name, "" before initialisation. */
    public static String con() {
        try {
            return context == null ? "" : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Starts a session. */
    public static void cco(Context appContext) {
        ccc(appContext);
        sessionStarted = true;
    }

    /** An event: category, tag, label, value, extra value, flag and parameters. */
    public static void ccc(Context appContext, String category, String tag, String label, long value, long extValue,
                           boolean flag, JSONObject params) {
        Log.d(TAG, category + " " + tag + " " + label + " " + value + " " + extValue + " " + flag + " " + params
                + (sessionStarted ? "" : " (no session)"));
    }

    /** The body of a woven SharedPreferences apply(). */
    public static void ccc(AppLog appLog, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    /** The body of another woven SharedPreferences apply(). */
    public static void ccm(AppLog appLog, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }
}
