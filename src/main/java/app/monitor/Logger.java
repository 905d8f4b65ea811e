package app.monitor;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class Logger {

    public static final String nullText = StringDecoder.decode("");

    // Maximum length of content passed to a single Log call
    private static final int LOG_MAX_SIZE = 4000;

    private static final String reservedLabel = StringDecoder.decode("");

    private static final String linePrefix = StringDecoder.decode("");

    private static final String emptyText = StringDecoder.decode("");

    private static final String defaultTag = StringDecoder.decode("");

    private static final String classSuffix = StringDecoder.decode("");

    public static final String systemProperty = System.getProperty(StringDecoder.decode(""));

    private static boolean useDefaultTag = true;

    private static String fallbackTag;

    private static boolean enabled = true;

    /**
     * Enable or disable the logging system.
     *
     * @param enabled Enable or disable value.
     */
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Logs from the given Android priority on: debug output is on at {@code Log.DEBUG} or below. */
    public static void setLogLevel(int level) {
        setEnabled(level <= android.util.Log.DEBUG);
    }

    /**
     * Print a debug message to the console.
     *
     * @param data The objects to be logged.
     */
    public static void debug(String tag, Object... data) {
        log(2, tag, data);
    }

    /**
     * Print an info message to the console.
     *
     * @param data The objects to be logged.
     */
    public static void info(String tag, Object... data) {
        log(3, tag, data);
    }

    /**
     * Print an error message to the console.
     *
     * @param data The objects to be logged.
     */
    public static void error(String tag, Object... data) {
        log(5, tag, data);
    }

    /**
     * Levels 1 to 6 map to verbose, debug, info, warn, error and wtf; other levels are ignored.
     *
     * @param level The level to print a message
     * @param data  The objects to be logged.
     */
    private static void log(int level, String tag, Object... data) {
        if (!enabled) {
            return;
        }

        String[] logData = buildLogParts(tag, data);
        String realTag = logData[0];
        String content = logData[1];
        String wrappedLog = logData[2];

        switch (level) {
            case 5:
            case 2:
            case 3:
            case 6:
            case 1:
            case 4:
                logChunked(level, realTag, wrappedLog + content);
                break;

            default:
                break;
        }
    }

    private static void logChunked(int level, String tag, String content) {
        // Split long content into chunks of LOG_MAX_SIZE.
        final int chunkCount = content.length() / LOG_MAX_SIZE;
        if (chunkCount > 0) {
            int startIndex = 0, endIndex = 0;
            for (int i = 0; i < chunkCount; i++) {
                endIndex = startIndex + LOG_MAX_SIZE;
                printLog(level, tag, content.substring(startIndex, endIndex));
                startIndex = endIndex;
            }

            printLog(level, tag, content.substring(endIndex, content.length()));
        } else {
            printLog(level, tag, content);
        }
    }

    private static void printLog(int level, String tag, String content) {
        switch (level) {
            case 2:
                Log.d(tag, content);
                break;

            case 3:
                Log.i(tag, content);
                break;

            case 4:
                Log.w(tag, content);
                break;

            case 5:
                Log.e(tag, content);
                break;

            case 1:
                Log.v(tag, content);
                break;

            case 6:
                Log.wtf(tag, content);
                break;
        }
    }

    private static String[] buildLogParts(String customTag, Object... data) {
        StackTraceElement stackTraceElement;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int stackOffset = 5;
        for (int index = stackOffset; index < stackTrace.length; index++) {
            stackTraceElement = stackTrace[index];
            if (!stackTraceElement.getFileName().contains(StringDecoder.decode(""))) {
                stackOffset = index;
                break;
            }
        }

        stackTraceElement = stackTrace[stackOffset];
        String callerClassName = stackTraceElement.getClassName();
        String callerClassNameTemp = callerClassName;
        String[] packages = callerClassName.split(StringDecoder.decode(""));
        if (packages.length > 0) {
            callerClassNameTemp = packages[packages.length - 1] + classSuffix;
        }

        if (callerClassNameTemp.contains(StringDecoder.decode(""))) {
            callerClassNameTemp = callerClassNameTemp.split(StringDecoder.decode(""))[0] + classSuffix;
        }
        String method = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        String methodNameInLog = method.substring(0, 1).toUpperCase(Locale.US) + method.substring(1);
        String tag = callerClassNameTemp;
        if (customTag != null) {
            tag = customTag;
        }
        if (useDefaultTag && TextUtils.isEmpty(tag)) {
            tag = defaultTag;
        } else if (!useDefaultTag) {
            tag = fallbackTag;
        }

        String content = data == null ? nullText : formatArgs(data);

        String logPrefix = StringDecoder.decode("") + callerClassNameTemp + StringDecoder.decode("") + lineNumber + StringDecoder.decode("") + methodNameInLog + StringDecoder.decode("");
        return new String[]{tag, content, logPrefix};
    }

    private static String formatArgs(Object... args) {
        Object value;
        if (args.length > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n");
            for (int i = 0; i < args.length; i++) {
                value = args[i];
                if (value == null) {
                    builder.append(linePrefix)
                            .append(StringDecoder.decode(""))
                            .append(i)
                            .append(StringDecoder.decode(""))
                            .append(StringDecoder.decode(""))
                            .append(emptyText)
                            .append("\n");
                } else {
                    builder.append(linePrefix)
                            .append(StringDecoder.decode(""))
                            .append(i)
                            .append(StringDecoder.decode(""))
                            .append(StringDecoder.decode(""))
                            .append(value.toString())
                            .append("\n");
                }
            }
            return builder.toString();
        } else {
            value = args[0];
            return value == null ? emptyText : value.toString();
        }
    }
}
