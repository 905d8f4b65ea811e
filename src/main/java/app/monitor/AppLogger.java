package app.monitor;

import android.util.Log;

public class AppLogger {
    private static LogInterceptor logInterceptor;
    public static int LEVEL_VERBOSE = 2;
    public static int LEVEL_DEBUG = 3;
    public static int LEVEL_INFO = 4;
    public static int LEVEL_WARN = 5;
    public static int LEVEL_ERROR = 6;
    public static int FLAG_NONE = 0;
    public static int FLAG_BIT0 = 1;
    public static int FLAG_BIT1 = 2;
    public static int FLAG_BIT2 = 4;
    public static int FLAG_BIT3 = 8;
    public static int FLAG_BIT4 = 16;
    public static int FLAG_BIT5 = 32;
    public static int FLAG_BIT6 = 64;
    public static int FLAG_BIT7 = 128;
    public static int FLAG_BIT8 = 256;
    public static int FLAG_BIT9 = 512;
    public static int FLAG_BIT10 = 1024;
    public static int FLAG_BIT11 = 2048;
    public static int FLAG_BIT12 = 4096;
    public static int FLAG_BIT13 = 8192;
    public static int FLAG_BIT14 = 16384;
    public static int FLAG_BIT15 = 32768;
    public static int FLAG_BIT16 = 65536;
    public static int FLAG_BIT17 = 131072;
    public static int FLAG_ALL = -1;
    protected static int minLevel;
    protected static int defaultMask;

    static {
        minLevel = LEVEL_INFO;
        defaultMask = FLAG_ALL | FLAG_BIT12 | FLAG_BIT3 | FLAG_BIT4 | FLAG_BIT15;
    }

    public static int getDefaultMask() {
        return defaultMask;
    }

    protected static void printRaw(int level, String tag, String msg) {
        LogInterceptor interceptor = logInterceptor;
        if (interceptor == null || !interceptor.intercept(level, tag, msg)) {
            Log.println(level, tag, msg);
        }
    }

    public static void logWarn(int mask, String tag, String msg) {
        logFiltered(mask, LEVEL_WARN, tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        logWarn(defaultMask, tag, msg);
    }

    public static void logInfo(int mask, String tag, String msg) {
        logFiltered(mask, LEVEL_INFO, tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        logInfo(defaultMask, tag, msg);
    }

    public static void logDebug(int mask, String tag, String msg) {
        logFiltered(mask, LEVEL_DEBUG, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        logDebug(defaultMask, tag, msg);
    }

    public static void logAtLevel(int level, String tag, String msg) {
        logFiltered(defaultMask, level, tag, msg);
    }

    public interface LogInterceptor {
        boolean intercept(int level, String tag, String msg);
    }

    protected static void logFiltered(int mask, int level, String tag, String msg) {
        logFilteredWithThrowable(mask, level, tag, msg, null);
    }

    protected static void logFilteredWithThrowable(int mask, int level, String tag, String msg, Throwable throwable) {
        // Messages below the minimum level still pass when their mask matches the default mask
        if (level >= minLevel || (mask & getDefaultMask()) != FLAG_NONE)  {
            printRaw(level, tag, msg);
            if (throwable != null) {
                printRaw(level, tag, Log.getStackTraceString(throwable));
            }
        }
    }
}
