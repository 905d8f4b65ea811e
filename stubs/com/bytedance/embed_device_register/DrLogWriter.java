package com.bytedance.embed_device_register;

import android.util.Log;

/**
 * Stand-in for the device-register SDK's log writer (the SDK cannot be had): where the id code's debug and
 * error lines go. {@link ccc} is the default writer, to Android's log.
 */
public abstract class DrLogWriter {
    public abstract void logD(String tag, String message, Throwable throwable);

    public abstract void logE(String tag, String message, Throwable throwable);

    public static class ccc extends DrLogWriter {
        @Override
        public void logD(String tag, String message, Throwable throwable) {
            Log.d(tag, message, throwable);
        }

        @Override
        public void logE(String tag, String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }
    }
}
