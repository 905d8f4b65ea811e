package app.monitor;

import com.bytedance.tea.crash.c;

/** Told of each uncaught crash, with its type, its stack as text and its thread. */
public interface CrashCollector {
    void collect(c type, String stack, Thread thread);
}
