package app.monitor;

import android.text.TextUtils;
import android.util.Log;

public class DownloadLogger {
    private static int logLevel = Log.INFO;

    public static void setLogLevel(int level) {
        DownloadLogger.logLevel = level;
    }

    public static boolean isLoggable() {
        return logLevel <= Log.DEBUG;
    }

    public static void logVerbose(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void logDebugDefault(String msg) {
        logDebug(StringDecoder.decode(""), msg);
    }

    public static String buildTag(String tag) {
        String base;
        if (!TextUtils.isEmpty(tag)) {
            base = StringDecoder.decode("") + tag;
        } else {
            base = StringDecoder.decode("");
        }
        return base;
    }

    public static void logDebug(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (logLevel <= Log.DEBUG) {
            Log.d(buildTag(tag), msg);
        }
    }

}
