/*
 * Single shared logger that writes every level under the tag "XAdSDK". Each call's arguments are
 * joined into one message.
 */
package com.baidu.mobads.utils;

import android.util.Log;

import com.baidu.mobads.interfaces.utils.IXAdLogger;

/** The SDK's logger over android.util.Log. */
public class AdLogger implements IXAdLogger {
    public static final String TAG = "XAdSDK";
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    private static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
        }
        return sb.toString();
    }

    @Override
    public int d(Object... msgs) {
        // Returns what Log returns, the number of bytes written.
        return Log.d(TAG, join(msgs));
    }

    @Override
    public int e(Object... msgs) {
        return Log.e(TAG, join(msgs));
    }

    @Override
    public int w(Object... msgs) {
        return Log.w(TAG, join(msgs));
    }

    @Override
    public int i(Object... msgs) {
        return Log.i(TAG, join(msgs));
    }
}
