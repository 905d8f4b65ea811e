/*
 * Keeps the start time of the current foreground stay and, on leaving, sends its length in
 * milliseconds as foreground_time under EVENT_NAME; every method locks on the single instance.
 */
package app.monitor;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** Times each stay of the app in the foreground and reports it to the listener when the app leaves. */
public class AppStateMonitor {
    public static final String EVENT_NAME = "monitor_app_state";

    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    private MonitorListener listener;
    private long foregroundSince;

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, MonitorListener listener) {
        this.listener = listener;
    }

    public synchronized void onForeground() {
        foregroundSince = SystemClock.elapsedRealtime();
    }

    public synchronized void onBackground() {
        // A zero start means no stay is open, so a second onBackground reports nothing; with no
        // listener the start is kept.
        if (foregroundSince == 0 || listener == null) {
            return;
        }
        Map<String, String> state = new HashMap<>();
        // Example: foreground at 10000 and background at 25000 report "15000".
        state.put("foreground_time", String.valueOf(SystemClock.elapsedRealtime() - foregroundSince));
        foregroundSince = 0;
        listener.onEvent(EVENT_NAME, state);
    }
}
