/*
 * Answers questions about this process: findOwnProcess finds this pid in ActivityManager's running
 * list and backs both the cached name and the foreground check, getPackageInfo backs the version
 * lookups, and getProcessErrorState polls the error list. Failed lookups give null, 0 or false.
 */
package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;

import org.json.JSONObject;

import java.util.List;

/** Facts about this process for the crash SDK: its name, role, state and the app's version. */
final class ProcessChecker {
    /**
     * Cached after the first lookup and not refreshed.
     */
    private static String processName;

    private ProcessChecker() {
    }

    /** An isolated process can't keep files or prefs, so the crash SDK stays out of it. */
    static boolean shouldSkip(Context context) {
        // Process.isIsolated exists only from API 28, so older systems never count as isolated
        // here.
        return Build.VERSION.SDK_INT >= 28 && android.os.Process.isIsolated();
    }

    static String getProcessName(Context context) {
        if (processName == null) {
            ActivityManager.RunningAppProcessInfo info = findOwnProcess(context);
            // When the running list has no entry for this pid, the application's declared process
            // name is used instead.
            processName = info != null ? info.processName : context.getApplicationInfo().processName;
        }
        return processName;
    }

    static boolean isMainProcess(Context context) {
        // The main process is named after the package; a secondary one such as pkg:remote doesn't
        // match.
        return context.getPackageName().equals(getProcessName(context));
    }

    static boolean isForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = findOwnProcess(context);
        // A missing entry counts as background; visible or service importance doesn't qualify.
        return info != null && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    static void attachProcessInfo(Context context, JSONObject json) {
        try {
            json.put("pid", android.os.Process.myPid());
            json.put("tid", android.os.Process.myTid());
            json.put("uid", android.os.Process.myUid());
        } catch (Exception e) {
            Logger2.warn(e);
        }
    }

    static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : null;
    }

    static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 stands for a failed package lookup.
        return info != null ? info.versionCode : 0;
    }

    /**
     * This process's entry in the system's list of processes in error, or null. While the system lists
     * processes in error but not yet this one, it looks again, up to {@code tries} times, 200 ms apart.
     */
    static ActivityManager.ProcessErrorStateInfo getProcessErrorState(Context context, int tries) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (int i = 0; i < tries; i++) {
            List<ActivityManager.ProcessErrorStateInfo> errors = am.getProcessesInErrorState();
            // A null list means no process is in error, so it returns at once instead of waiting.
            if (errors == null) {
                return null;
            }
            for (ActivityManager.ProcessErrorStateInfo info : errors) {
                if (info.pid == pid) {
                    return info;
                }
            }
            // Sleeps only when this pid was absent: tries 3 means at most three queries and 600 ms
            // asleep; tries 0 or less returns null at once.
            SystemClock.sleep(200);
        }
        return null;
    }

    private static ActivityManager.RunningAppProcessInfo findOwnProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == android.os.Process.myPid()) {
                    return info;
                }
            }
        }
        return null;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
