package app.monitor;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

public class DebugMemory {
    static LegacyDebugMemory impl;

    public DebugMemory() {
    }

    public static int getTotalPrivateClean(Debug.MemoryInfo mi) {
        return impl.getTotalPrivateClean(mi);
    }

    public static int getTotalSwappablePss(Debug.MemoryInfo mi) {
        return impl.getTotalSwappablePss(mi);
    }

    public static int getTotalSharedClean(Debug.MemoryInfo mi) {
        return impl.getTotalSharedClean(mi);
    }

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            impl = new KitKatDebugMemory();
        } else {
            impl = new LegacyDebugMemory();
        }

    }

    static class KitKatDebugMemory extends LegacyDebugMemory {
        private KitKatDebugMemory() {
        }

        @TargetApi(19)
        public int getTotalPrivateClean(Debug.MemoryInfo mi) {
            return mi.getTotalPrivateClean();
        }

        @TargetApi(19)
        public int getTotalSharedClean(Debug.MemoryInfo mi) {
            return mi.getTotalSharedClean();
        }

        @TargetApi(19)
        public int getTotalSwappablePss(Debug.MemoryInfo mi) {
            return mi.getTotalSwappablePss();
        }
    }

    static class LegacyDebugMemory {
        private LegacyDebugMemory() {
        }

        public int getTotalPrivateClean(Debug.MemoryInfo mi) {
            return -1;
        }

        public int getTotalSwappablePss(Debug.MemoryInfo mi) {
            return -1;
        }

        public int getTotalSharedClean(Debug.MemoryInfo mi) {
            return -1;
        }
    }
}
