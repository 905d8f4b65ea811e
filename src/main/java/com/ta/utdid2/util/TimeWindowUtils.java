/*
 * Checks whether a millisecond timestamp lies fewer than a given number of whole days before now,
 * and logs the result when debug is on.
 */
package com.ta.utdid2.util;

import android.util.Log;

import app.monitor.StringDecoder;

public class TimeWindowUtils {
    public static final String TAG = TimeWindowUtils.class.getName();

    public static boolean isWithinDays(long j, int i) {

        // Integer division truncates elapsed days, so 1.9 days counts as 1 and isWithinDays(t, 2)
        // is true; future timestamps give zero or negative days and pass whenever i is positive.
        boolean z = ((System.currentTimeMillis() - j) / 86400000) < ((long) i);
        if (ReflectConfig.debugEnabled) {
            StringBuilder append = new StringBuilder(StringDecoder.decode("")).append(z);
            StringBuilder append2 = append.append(StringDecoder.decode("")).append(j);
            Log.d(TAG, append2.append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
            return z;
        }
        return z;
    }
}
