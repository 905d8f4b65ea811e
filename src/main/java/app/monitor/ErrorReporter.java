package app.monitor;

import android.util.Log;

/**
 * Reports the ad SDK's caught errors to the log.
 */
public final class ErrorReporter {
    private static final String TAG = "AdSdk";

    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.w(TAG, message);
    }

    public static void report(Throwable t, String message) {
        Log.w(TAG, message, t);
    }
}
