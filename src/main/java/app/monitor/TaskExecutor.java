package app.monitor;

import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.Callable;

/** Runs download work: the chunk tasks of one download side by side, and background AsyncTasks. */
public class TaskExecutor {
    public static void executeAll(List<Callable<Object>> callables) throws InterruptedException {
        if (callables == null || callables.isEmpty()) {
            return;
        }
        activation.getDownloadWorkers().invokeAll(callables);
    }

    /** Runs the AsyncTask on the engine's background executor. */
    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(activation.getAsyncExecutor(), params);
    }
}
