/*
 * init gathers today's launch count, the device's total memory and this process's thread count. It
 * sends them once to the listener as the monitor_launch event. Every value is stored as a string.
 */
package app.monitor;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Reports the launch statistics once per start: launches today, total memory, threads. */
public final class StatsTracker {
    public static final String EVENT_NAME = "monitor_launch";

    private StatsTracker() {
    }

    public static void init(Context context, MonitorListener listener, LaunchCounter launchCounter) {
        Map<String, String> stats = new HashMap<>();
        stats.put("launches_today", String.valueOf(launchCounter.getLaunchCount()));
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the activity service is unavailable, the total_memory key is left out and the other
        // values are still sent.
        if (am != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            stats.put("total_memory", String.valueOf(TotalMemory.getTotalMemory(memoryInfo)));
        }
        // Counts the threads of this app's own process, identified by its pid.
        stats.put("threads", String.valueOf(SystemMetrics.getThreadCount(android.os.Process.myPid())));
        listener.onEvent(EVENT_NAME, stats);
    }
}
