package app.monitor;

import android.app.ActivityManager;
import android.os.Build;

public class MemoryClass {
    static boolean checked2;

    public static int getLargeMemoryClass(ActivityManager activityManager) {
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                return LargeMemoryClassApi.queryLargeMemoryClass(activityManager);
            }
            catch (Throwable t) {
            }
        }
        return -1;
    }

    static class LargeMemoryClassApi
    {
        public static int queryLargeMemoryClass(ActivityManager am) {
            return am.getLargeMemoryClass();
        }
    }
}
