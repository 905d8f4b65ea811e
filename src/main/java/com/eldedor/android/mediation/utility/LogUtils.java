/*
 * Thin wrappers over android.util.Log. The event forms prefix the message with the event's text
 * under one tag. Several methods behave alike: log, debug(tag) and logDebug write the same debug
 * line, and info and logEvent write the same info line.
 */
package com.eldedor.android.mediation.utility;

import android.util.Log;

import com.eldedor.android.mediation.sdk.ConfigLogEvent;

/**
 * The mediation's debug log; callers log only in debug mode.
 */
public final class LogUtils {
    private static final String TAG = "Mediation";

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(ConfigLogEvent event, String msg) {
        // The event's toString is written before the message.
        Log.d(TAG, event + " " + msg);
    }

    public static void debugEvent(ConfigLogEvent event, String msg) {
        // Same output as debug with an event.
        debug(event, msg);
    }

    public static void logEvent(ConfigLogEvent event, String msg) {
        Log.i(TAG, event + " " + msg);
    }

    public static void info(ConfigLogEvent event, String msg) {
        Log.i(TAG, event + " " + msg);
    }

    public static void warn(ConfigLogEvent event, String msg) {
        Log.w(TAG, event + " " + msg);
    }
}
