/*
 * Decides once per process whether any service, provider or activity of the app is declared to run
 * in a process other than the one named after the package. The answer is kept in a volatile
 * Boolean, and later calls read only that.
 */
package com.bytedance.sdk.openadsdk.multipro;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.core.SdkContext;

/**
 * Whether the app runs parts in more than one process (then the SDK's settings go through the shared provider).
 */
public final class MultiProcessUtil {
    private static volatile Boolean multiProcess;

    private MultiProcessUtil() {
    }

    /**
     * Not locked: two threads may both do the first check, but both reach the same answer. If the
     * SDK context is still null at this point, false is stored and kept for the life of the
     * process.
     */
    public static boolean isMultiProcess() {
        if (multiProcess == null) {
            multiProcess = hasOtherProcess(SdkContext.getContext());
        }
        return multiProcess;
    }

    private static boolean hasOtherProcess(Context context) {
        if (context == null) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_ACTIVITIES);
            // Each array is null when the package declares no components of that kind, which is
            // why null groups are skipped.
            ComponentInfo[][] groups = {info.services, info.providers, info.activities};
            for (ComponentInfo[] group : groups) {
                if (group == null) {
                    continue;
                }
                for (ComponentInfo component : group) {
                    // A component in the default process has the package name as its process name,
                    // so any other name, such as the package name with a suffix, means the app
                    // runs more than one process. A null name counts as the default process.
                    if (component.processName != null && !component.processName.equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
