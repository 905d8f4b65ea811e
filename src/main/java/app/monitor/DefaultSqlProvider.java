/*
 * Keeps one DownloadTaskRunner per task id in a map guarded by its own lock: adding a task creates
 * a runner and starts it on the download executor, restart pauses it, cancel stops it but keeps
 * its entry, and removal stops it and drops the entry.
 */
package app.monitor;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.task.DownloadTaskRunner;

import java.util.ArrayList;
import java.util.List;

/** Default task scheduler (activation.getSqlProvider()): prepares each added task and runs it as a DownloadTaskRunner. */
public class DefaultSqlProvider extends DownloadEventListener {

    private final SparseArray<DownloadTaskRunner> runners = new SparseArray<>();

    @Override
    public boolean isTaskThrottled(int taskId) {
        synchronized (runners) {
            DownloadTaskRunner runner = runners.get(taskId);
            // True only when a runner exists for the id and reports itself active.
            return runner != null && runner.isActive();
        }
    }

    @Override
    public void onTaskCanceled(int taskId) {
        synchronized (runners) {
            DownloadTaskRunner runner = runners.get(taskId);
            if (runner != null) {
                runner.cancel();
            }
        }
    }

    @Override
    protected List<Integer> loadTaskIds() {
        List<Integer> ids = new ArrayList<>();
        // The ids are copied under the lock, so callers get a snapshot that later changes do not
        // touch.
        synchronized (runners) {
            for (int i = 0; i < runners.size(); i++) {
                ids.add(runners.keyAt(i));
            }
        }
        return ids;
    }

    @Override
    protected void onTaskAdded(int taskId, DownloadTaskInfo task) {
        DownloadTaskRunner runner = new DownloadTaskRunner(task, handler);
        synchronized (runners) {
            // The runner is mapped before it runs, so cancel and pause calls find it from the
            // start; a repeated id replaces the mapped runner.
            runners.put(taskId, runner);
        }
        runner.wakeUp();
        activation.getDownloadExecutor().execute(runner);
    }

    @Override
    protected void onTaskRestart(int taskId) {
        synchronized (runners) {
            DownloadTaskRunner runner = runners.get(taskId);
            if (runner != null) {
                runner.pause();
            }
        }
    }

    @Override
    protected void onTaskRemoved(int taskId) {
        synchronized (runners) {
            DownloadTaskRunner runner = runners.get(taskId);
            if (runner != null) {
                runner.cancel();
                runners.remove(taskId);
            }
        }
    }
}
