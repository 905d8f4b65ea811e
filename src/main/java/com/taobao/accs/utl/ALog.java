/*
 * Prints log lines through android.util.Log and drops any level below printLevel, which starts at
 * D so only V is filtered by default; the message is followed by its varargs read as key:value
 * pairs.
 */
package com.taobao.accs.utl;

import android.util.Log;

/** Log of the ACCS part: a message followed by key/value pairs, from the level set on. */
public class ALog {
    public enum Level { V, D, I, W, E }

    private static volatile Level printLevel = Level.D;

    public static boolean isPrintLog(Level level) {
        return level.ordinal() >= printLevel.ordinal();
    }

    public static void d(String tag, String msg, Object... kv) {
        print(Level.D, tag, msg, kv);
    }

    public static void i(String tag, String msg, Object... kv) {
        print(Level.I, tag, msg, kv);
    }

    public static void w(String tag, String msg, Object... kv) {
        print(Level.W, tag, msg, kv);
    }

    public static void e(String tag, String msg, Object... kv) {
        print(Level.E, tag, msg, kv);
    }

    private static void print(Level level, String tag, String msg, Object... kv) {
        if (!isPrintLog(level)) {
            return;
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        // Pairs are read two at a time and an odd trailing key is dropped, so (msg, a, 1, b)
        // prints msg a:1.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            sb.append(' ').append(kv[i]).append(':').append(kv[i + 1]);
        }
        // VERBOSE plus the ordinal maps V through E onto Android's priorities 2 to 6.
        Log.println(Log.VERBOSE + level.ordinal(), String.valueOf(tag), sb.toString());
    }
}
