/*
 * Makes threads named priority-task-1, priority-task-2 and so on that drop to background priority
 * before running their task.
 */
package app.monitor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Threads for the prioritised task executor: background priority, numbered. */
class PriorityThreads {
    static class PriorityThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(() -> {
                // Set inside the new thread, because setThreadPriority applies to the calling
                // thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                r.run();
            }, "priority-task-" + count.getAndIncrement());
        }
    }
}
