/*
 * Keeps three counters per ad space and placement in a concurrent map: loads started, loads timed,
 * and the duration of the last timed load.
 */
package com.eldedor.android.mediation.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Load counts and the last load time per ad space and placement.
 */
public final class CacheStats {
    private static final Map<String, long[]> STATS = new ConcurrentHashMap<>();

    private CacheStats() {
    }

    private static long[] of(int functionId, String placement) {
        // The key joins both values, so 3 and "p1" give "3/p1". The array is created on first use
        // as {starts, timed loads, last duration}.
        return STATS.computeIfAbsent(functionId + "/" + placement, k -> new long[3]);
    }

    public static void recordLoadStart(int functionId, String placement) {
        of(functionId, placement)[0]++;
    }

    public static void recordLoadTime(int functionId, String placement, long duration) {
        long[] stats = of(functionId, placement);
        stats[1]++;
        // Overwritten on each call, so only the most recent duration is kept.
        stats[2] = duration;
    }
}
