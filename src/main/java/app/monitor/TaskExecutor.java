package app.monitor;

import java.util.List;
import java.util.concurrent.Callable;

/** Runs the chunk tasks of one download side by side on the download workers and waits for all of them. */
public class TaskExecutor {
    public static void executeAll(List<Callable<Object>> callables) throws InterruptedException {
        if (callables == null || callables.isEmpty()) {
            return;
        }
        activation.getDownloadWorkers().invokeAll(callables);
    }
}
