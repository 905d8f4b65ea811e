package com.eldedor.android.mediation.utility;

/**
 * Wall-clock time in milliseconds, the one clock of the mediation's caches, caps and configs.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return now();
    }

    public static long getLocalTime() {
        return now();
    }
}
