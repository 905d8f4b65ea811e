package app.monitor;

import android.os.SystemClock;

/**
 * A page at a moment: its name, the wall-clock time and the time since boot.
 */
public final class PageSession {
    public String page;
    public long timestamp;
    public long elapsedRealtime;

    /** The session {@code session} (a new one when null) moved to {@code page} now. */
    public static PageSession update(PageSession session, String page) {
        PageSession updated = session == null ? new PageSession() : session;
        updated.page = page;
        updated.timestamp = System.currentTimeMillis();
        updated.elapsedRealtime = SystemClock.elapsedRealtime();
        return updated;
    }
}
