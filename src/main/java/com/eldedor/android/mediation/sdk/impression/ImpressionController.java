/*
 * Keeps one time-stamped record per impression, click and load result in a lock-free queue, and
 * answers cap checks by counting the matching records in a time window. Each check passes null for
 * the fields it does not filter on; null matches any value. The record methods add, and the check
 * methods only read, so they may run on different threads.
 */
package com.eldedor.android.mediation.sdk.impression;

import com.eldedor.android.mediation.utility.TimeUtil;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Frequency caps: remembers impressions, clicks and load results with their time, and answers whether
 * a cap (at most limit within interval minutes; with no limit, none within the interval) still allows
 * another one. Keys are the loaders' cache keys (ad space and floor).
 */
public class ImpressionController {
    private static final int IMPRESSION = 0;
    private static final int CLICK = 1;
    private static final int LOAD_FAILED = 2;
    private static final int LOAD_SUCCEEDED = 3;
    /**
     * The window used when a cap has a limit but no interval.
     */
    private static final long DEFAULT_WINDOW = TimeUnit.DAYS.toMillis(1);

    private static final class Record {
        final int kind;
        final String key;
        final String type;
        final String platform;
        final String placement;
        /**
         * Stamped when the record is made, i.e. when the record method is called.
         */
        final long time = TimeUtil.now();

        Record(int kind, String key, String type, String platform, String placement) {
            this.kind = kind;
            this.key = key;
            this.type = type;
            this.platform = platform;
            this.placement = placement;
        }
    }

    private final ConcurrentLinkedQueue<Record> records = new ConcurrentLinkedQueue<>();

    public void recordImpression(String key, String type, String platform, String placement) {
        records.add(new Record(IMPRESSION, key, type, platform, placement));
    }

    public void recordClick(String key, String type, String platform, String placement) {
        records.add(new Record(CLICK, key, type, platform, placement));
    }

    public void recordLoadFailed(String key, String type, String placement) {
        records.add(new Record(LOAD_FAILED, key, type, null, placement));
    }

    public void recordLoadSucceed(String key, String type, String placement) {
        records.add(new Record(LOAD_SUCCEEDED, key, type, null, placement));
    }

    public boolean isImpressionCapReached(String key, String type, String placement, int limit, long intervalMillis) {
        // A limit of 0 or less is never reached; an interval of 0 or less counts every record ever
        // kept. The platform is not filtered.
        return limit > 0 && count(IMPRESSION, key, type, null, placement, intervalMillis) >= limit;
    }

    public boolean checkImpressionForAll(String key, int limit, int interval) {
        return allows(IMPRESSION, key, null, null, null, limit, interval);
    }

    public boolean checkClickForAll(String key, int limit, int interval) {
        return allows(CLICK, key, null, null, null, limit, interval);
    }

    public boolean checkPlatformImpression(String key, String platform, int limit, int interval) {
        return allows(IMPRESSION, key, null, platform, null, limit, interval);
    }

    public boolean checkPlatformClick(String key, String platform, int limit, int interval) {
        return allows(CLICK, key, null, platform, null, limit, interval);
    }

    public boolean checkPlacementImpression(String key, String type, String placement, int limit, int interval) {
        return allows(IMPRESSION, key, type, null, placement, limit, interval);
    }

    public boolean checkPlacementClick(String key, String type, String placement, int limit, int interval) {
        return allows(CLICK, key, type, null, placement, limit, interval);
    }

    public boolean checkLoaderImpression(String key, String type, int limit, int interval) {
        return allows(IMPRESSION, key, type, null, null, limit, interval);
    }

    public boolean checkLoaderClick(String key, String type, int limit, int interval) {
        return allows(CLICK, key, type, null, null, limit, interval);
    }

    private boolean allows(int kind, String key, String type, String platform, String placement, int limit,
                           int intervalMinutes) {
        // With neither a limit nor an interval there is no cap.
        if (limit <= 0 && intervalMinutes <= 0) {
            return true;
        }
        // An interval of 30 gives 1,800,000 ms; an interval of 0 with a limit of 3 looks back one
        // day.
        long window = intervalMinutes > 0 ? TimeUnit.MINUTES.toMillis(intervalMinutes) : DEFAULT_WINDOW;
        int count = count(kind, key, type, platform, placement, window);
        // Limit 3 with 2 records still allows one more; no limit with a 10-minute interval allows
        // one only if none happened in the last 10 minutes.
        return limit > 0 ? count < limit : count == 0;
    }

    private int count(int kind, String key, String type, String platform, String placement, long window) {
        // A window of 0 or less takes every record.
        long since = window > 0 ? TimeUtil.now() - window : Long.MIN_VALUE;
        int count = 0;
        for (Iterator<Record> it = records.iterator(); it.hasNext(); ) {
            Record r = it.next();
            if (r.kind == kind && r.time >= since && matches(key, r.key) && matches(type, r.type)
                    && matches(platform, r.platform) && matches(placement, r.placement)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Null wanted is a wildcard; a record with a null field matches only a wildcard, so load
     * records, which have no platform, never match a platform filter.
     */
    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }
}
