package com.colibrow.daltedex.monitorcompat2.backgroundmonitor;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import app.monitor.FileUtil2;
import app.monitor.MonitorListener;
import app.monitor.SystemMetrics;

/**
 * Measures what the process does while its screens are paused: on {@link #pause()} it notes the time
 * and the process CPU time, on {@link #resume()} it reports the time away, the CPU time spent meanwhile
 * and the thread count to the listener.
 */
public class BackgroundStatMonitor {
    public static final String EVENT_NAME = "monitor_background";

    private static final BackgroundStatMonitor INSTANCE = new BackgroundStatMonitor();

    private MonitorListener listener;
    private long pausedAt;
    private long cpuAtPause;

    public static BackgroundStatMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, MonitorListener listener) {
        this.listener = listener;
    }

    public synchronized void pause() {
        pausedAt = SystemClock.elapsedRealtime();
        cpuAtPause = FileUtil2.readCpuTime(android.os.Process.myPid());
    }

    public synchronized void resume() {
        if (pausedAt == 0 || listener == null) {
            return;
        }
        int pid = android.os.Process.myPid();
        Map<String, String> stats = new HashMap<>();
        stats.put("duration", String.valueOf(SystemClock.elapsedRealtime() - pausedAt));
        stats.put("cpu_time", String.valueOf(FileUtil2.readCpuTime(pid) - cpuAtPause));
        stats.put("threads", String.valueOf(SystemMetrics.getThreadCount(pid)));
        pausedAt = 0;
        listener.onEvent(EVENT_NAME, stats);
    }
}
