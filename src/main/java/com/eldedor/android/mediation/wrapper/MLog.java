package com.eldedor.android.mediation.wrapper;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.monitor.StringDecoder;

public final class MLog {
    public static final MLog INSTANCE = new MLog();

    private static final String TAG = StringDecoder.decode("");

    private static boolean debug;

    private MLog() {
    }

    public final boolean getDebug$library_release() {
        return debug;
    }

    public final void setDebug$library_release(boolean debug) {
        MLog.debug = debug;
    }

    public final void d(String msg) {
        Intrinsics.checkNotNull(msg, StringDecoder.decode(""));
        d(TAG, msg);
    }

    public final void d(String tag, String msg) {
        Intrinsics.checkNotNull(tag, StringDecoder.decode(""));
        Intrinsics.checkNotNull(msg, StringDecoder.decode(""));
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public final void i(String msg) {
        Intrinsics.checkNotNull(msg, StringDecoder.decode(""));
        i(TAG, msg);
    }

    public final void i(String tag, String msg) {
        Intrinsics.checkNotNull(tag, StringDecoder.decode(""));
        Intrinsics.checkNotNull(msg, StringDecoder.decode(""));
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public final void e(String msg) {
        Intrinsics.checkNotNull(msg, StringDecoder.decode(""));
        e(TAG, msg);
    }

    public final void e(String tag, String msg) {
        Intrinsics.checkNotNull(tag, StringDecoder.decode(""));
        Intrinsics.checkNotNull(msg, StringDecoder.decode(""));
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
