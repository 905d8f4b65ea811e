/* Stand-in for the Umeng common SDK (not served by any registry): its log, written to android.util.Log. */
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class ULog {
    public static void i(String tag, String msg) {
        Log.i(tag == null || tag.isEmpty() ? "UMLog" : tag, String.valueOf(msg));
    }
}
