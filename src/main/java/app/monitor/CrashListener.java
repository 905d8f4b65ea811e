package app.monitor;

import com.bytedance.tea.crash.c;

public interface CrashListener {
    boolean onUncaught(Throwable e, Thread t);

    /** A report of {@code type} was sent; {@code message} is its text (the ANR state for ANRs). */
    void onReport(c type, String message, Thread thread);
}
