package com.daltedex.lamech.common.log;

import android.util.Log;

import app.monitor.ExpCallback;

/**
 * Log of the push SDK: hands each line to the logger the app set, at the level of the call
 * (ccc verbose, cco and d debug, i info, cci error); without one it writes to the Android log.
 */
public final class TLog {

    public enum LogLevel { V, D, I, W, E }

    /** Prints one line of the SDK's log. */
    public interface ccc {
        void print(LogLevel level, String tag, String msg);
    }

    private static volatile ExpCallback logger;

    private TLog() {
    }

    public static void ccc(ExpCallback callback) {
        logger = callback;
    }

    public static void ccc(String tag, String msg) {
        print(LogLevel.V, tag, msg);
    }

    public static void cco(String tag, String msg) {
        print(LogLevel.D, tag, msg);
    }

    public static void d(String tag, String msg) {
        print(LogLevel.D, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(LogLevel.I, tag, msg);
    }

    public static void cci(String tag, String msg) {
        print(LogLevel.E, tag, msg);
    }

    private static void print(LogLevel level, String tag, String msg) {
        ExpCallback l = logger;
        if (l == null) {
            Log.println(Log.VERBOSE + level.ordinal(), String.valueOf(tag), String.valueOf(msg));
            return;
        }
        switch (level) {
            case V: l.onJoin(tag, msg); break;
            case D: l.onFail(tag, msg); break;
            case I: l.onChange(tag, msg); break;
            case W: l.onSync(tag, msg); break;
            default: l.onLeave(tag, msg); break;
        }
    }
}
