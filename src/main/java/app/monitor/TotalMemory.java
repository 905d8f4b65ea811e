package app.monitor;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

public class TotalMemory {
    static FallbackTotalMemory impl;

    public TotalMemory() {
    }

    public static long getTotalMemory(ActivityManager.MemoryInfo mi) {
        return impl.getTotalMemory(mi);
    }

    static {
        if (Build.VERSION.SDK_INT >= 16) {
            impl = new Api16TotalMemory();
        } else {
            impl = new FallbackTotalMemory();
        }

    }

    static class Api16TotalMemory extends FallbackTotalMemory {
        private Api16TotalMemory() {
        }

        @TargetApi(16)
        public long getTotalMemory(ActivityManager.MemoryInfo mi) {
            return mi.totalMem;
        }
    }

    static class FallbackTotalMemory {
        private FallbackTotalMemory() {
        }

        public long getTotalMemory(ActivityManager.MemoryInfo mi) {
            return 0L;
        }
    }
}
