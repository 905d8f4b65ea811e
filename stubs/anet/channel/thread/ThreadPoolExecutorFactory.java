/* Stand-in for the awcn network SDK (not served by any registry): the SDK's thread pools. */
package anet.channel.thread;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolExecutorFactory {
    public static class Priority {
        public static final int HIGH = 0;
        public static final int NORMAL = 1;
        public static final int LOW = 9;
    }

    private static final ScheduledThreadPoolExecutor scheduled = new ScheduledThreadPoolExecutor(1, factory("awcn-scheduled"));
    private static final ThreadPoolExecutor priority = pool(4, "awcn-priority");
    private static final ThreadPoolExecutor backup = pool(2, "awcn-backup");

    static {
        scheduled.setRemoveOnCancelPolicy(true);
    }

    private static ThreadPoolExecutor pool(int size, String name) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    private static ThreadFactory factory(final String name) {
        final AtomicInteger n = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    public static Future<?> submitPriorityTask(Runnable task, int priority) {
        // In this stub the priority argument is ignored, so every task goes to one pool of four
        // threads and waits its turn in submission order, while the SDK's priority pool runs
        // queued tasks by their priority.
        return ThreadPoolExecutorFactory.priority.submit(task);
    }

    public static Future<?> submitBackupTask(Runnable task) {
        return backup.submit(task);
    }

    public static Future<?> submitScheduledTask(Runnable task, long delay, TimeUnit unit) {
        return scheduled.schedule(task, delay, unit);
    }

    public static void setNormalExecutorPoolSize(int size) {
        if (size > 0) {
            priority.setMaximumPoolSize(Math.max(size, priority.getMaximumPoolSize()));
            priority.setCorePoolSize(size);
            priority.setMaximumPoolSize(size);
        }
    }
}
