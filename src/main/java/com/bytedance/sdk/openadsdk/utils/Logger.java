/*
 * Wraps android.util.Log under the default tag "AdSdk". Debug and info output is gated on
 * Log.isLoggable for that tag, so it is switched on per device through the system log-level
 * setting. Warnings and errors are written unconditionally. The short and long method names are
 * aliases that route to the same calls, and a null or empty tag falls back to the default.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.util.Log;

/**
 * The ad SDK's log: debug and info lines only while debugging is on, warnings and errors always.
 */
public final class Logger {
    private static final String TAG = "AdSdk";

    private Logger() {
    }

    public static boolean isDebug() {
        // The default tag is the one checked, even when a caller passes its own tag to debug or
        // info.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (isDebug()) {
            // String.valueOf writes a null message as the text "null".
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (isDebug()) {
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg, Throwable t) {
        if (isDebug()) {
            Log.i(tagOf(tag), String.valueOf(msg), t);
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tagOf(tag), String.valueOf(msg), t);
    }

    public static void logException(Throwable t) {
        // The throwable is logged with its stack trace and no message, under the default tag.
        Log.w(TAG, t);
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? TAG : tag;
    }
}
