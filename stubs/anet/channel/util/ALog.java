/* Stand-in for the awcn network SDK (not served by any registry): its log, written to android.util.Log. */
package anet.channel.util;

import android.util.Log;

public class ALog {
    private static final int[] LEVELS = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};

    public static boolean isPrintLog(int level) {
        return level >= 0 && level < LEVELS.length && Log.isLoggable("awcn", LEVELS[level]);
    }

    public static void i(String tag, String msg, String seq, Object... kv) {
        Log.i(tag(tag), format(msg, seq, kv));
    }

    public static void w(String tag, String msg, String seq, Object... kv) {
        Log.w(tag(tag), format(msg, seq, kv));
    }

    public static void e(String tag, String msg, String seq, Object... kv) {
        Log.e(tag(tag), format(msg, seq, kv));
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? "awcn" : tag;
    }

    private static String format(String msg, String seq, Object... kv) {
        StringBuilder sb = new StringBuilder();
        if (seq != null) {
            sb.append('[').append(seq).append("] ");
        }
        sb.append(msg);
        for (Object o : kv) {
            sb.append(' ').append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : o);
        }
        return sb.toString();
    }
}
