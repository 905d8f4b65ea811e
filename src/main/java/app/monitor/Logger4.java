package app.monitor;

import android.util.Log;

import com.bytedance.embed_device_register.DrLogWriter;

/**
 * Simple logging utility.
 *
 */
final class Logger4 {

    private static int level = 2;

    private static DrLogWriter writer;

    static {
        setLevel(2);
        setWriter(new DrLogWriter.ccc());
    }

    public static void setWriter(DrLogWriter w) {
        writer = w;
    }

    public static void setLevel(int l) {
        level = l;
    }

    public static void logDebug(String tag, String message) {
        logDebug(tag, message, null);
    }

    public static void logDebug(String tag, String message, Throwable throwable) {
        if (writer != null) {
            if (level <= Log.DEBUG) {
                writer.logD(tag, message, throwable);
            }
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (writer != null) {
            if (level <= Log.ERROR) {
                writer.logE(tag, message, throwable);
            }
        }
    }

}
