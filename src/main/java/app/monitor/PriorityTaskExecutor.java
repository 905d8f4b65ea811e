package app.monitor;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityTaskExecutor extends ThreadPoolExecutor {
    final class PrioritizedTask extends FutureTask<ScheduledJob> implements Comparable<PrioritizedTask> {
        private final ScheduledJob task;

        @Override
        public int compareTo(PrioritizedTask other) {
            return comparePriority(other);
        }

        PrioritizedTask(ScheduledJob task) {
            super(task, null);
            this.task = task;
        }

        public int comparePriority(PrioritizedTask other) {
            return this.task.priority - other.task.priority;
        }
    }

    PriorityTaskExecutor() {
        super(
                3,
                3,
                0, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue(),
                new PriorityThreads.PriorityThreadFactory());
    }

    @Override
    public Future<?> submit(Runnable r) {
        PrioritizedTask future = new PrioritizedTask((ScheduledJob) r);
        this.execute(future);
        return future;
    }
}
