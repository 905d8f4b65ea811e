/* Stand-in for the Umeng common SDK (not served by any registry): reports the SDK's own crashes (here: to the log). */
package com.umeng.commonsdk.internal.crash;

import android.content.Context;
import android.util.Log;

public class UMCrashManager {
    public static void reportCrash(Context context, Throwable t) {
        Log.w("UMCrashManager", "internal error", t);
    }
}
