package app.monitor;

import android.util.Log;

public class Logger3 {

    /**
     * 类成员：是否输出调试日志
     */
    public static boolean verboseEnabled;

    /**
     * 类成员：日志标志
     */
    public static boolean debugEnabled;


    /**
     * 类成员：输出调试日志
     *
     * @param message 日志内容
     * @param throwable 异常
     */
    public static void debug(String message, Throwable throwable) {
        if (verboseEnabled) {
            Log.d(StringDecoder.decode(""), message, throwable);
        }
    }

    /**
     * 类成员：输出警告日志
     *
     * @param message 日志内容
     * @param throwable 异常
     */
    public static void warn(String message, Throwable throwable) {
        Log.w(StringDecoder.decode(""), message, throwable);
    }

    /**
     * 类成员：输出错误日志
     *
     * @param message 日志内容
     * @param throwable 异常
     */
    public static void error(String message, Throwable throwable) {
        Log.e(StringDecoder.decode(""), message, throwable);
    }

    public static void info(String message, Throwable throwable) {
        Log.i(StringDecoder.decode(""), message, throwable);
    }
 
    /**
     * 类成员：输出异常日志
     *
     * @param throwable 异常
     */
    public static void logThrowable(Throwable throwable) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
    }
}
