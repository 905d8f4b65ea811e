/*
 * Routes each download request to one of three back ends. Starting a task goes to
 * activation.getSecondaryStore(). Pause, resume, cancel, per-task info, listeners and retry config
 * go to activation.getSqlProvider(). Inserting stored tasks and listing them by tag, host or URL
 * go to activation.getTaskCache(). The class keeps no state beyond its lazily built singleton, so
 * its methods can be called in any order. Every list query gives back an empty list instead of
 * null, which lets findTaskInfo loop without a null check.
 */
package app.monitor;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.common.ListenerType;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The one entry of the download engine that DownloadDao2 and DownloadTaskInfo call: hands each request to the
 * task scheduler (activation.getSqlProvider()) or to the task store (activation.getTaskCache()).
 */
public class DownloadController {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DownloadController instance;

    private DownloadController() {
    }

    public static DownloadController getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (DownloadController.class) {
                if (instance == null) {
                    instance = new DownloadController();
                }
            }
        }
        return instance;
    }

    public void startTask(DownloadTaskInfo task) {
        DownloadServiceHost host = activation.getSecondaryStore();
        // With no host, the task is dropped silently and nothing is queued for later.
        if (host != null) {
            host.startTask(task);
        }
    }

    public void pauseTask(int taskId) {
        activation.getSqlProvider().restartTask(taskId);
    }

    public void resumeTask(int taskId) {
        activation.getSqlProvider().resumeTask(taskId);
    }

    public void cancelTask(int taskId) {
        activation.getSqlProvider().cancelTask(taskId);
    }

    public boolean hasTask(int taskId) {
        return activation.getSqlProvider().isTaskActive(taskId);
    }

    public void restartTask(int taskId) {
        activation.getSqlProvider().retryFailedTask(taskId);
    }

    public void clearTasks() {
        activation.getSqlProvider().restoreAllTasks();
    }

    public void removeTasks(List<String> urlList) {
        activation.getSqlProvider().restartTasksByName(urlList);
    }

    public boolean isTaskComplete(int taskId) {
        DownloadInfo info = getTaskInfo(taskId);
        // A task that does not exist counts as not complete, and no exception is thrown.
        return info != null && DownloadStatus.isSuccessStatus(info.getStatusCode());
    }

    public DownloadInfo getTaskInfo(int taskId) {
        return activation.getSqlProvider().getTaskInfo(taskId);
    }

    public DownloadInfo findTaskInfo(String directory, String fileName) {
        // Only tasks stored under that directory as host are searched, and the first one with an
        // equal file name wins. TextUtils.equals lets a null fileName match a task whose name is
        // also null.
        for (DownloadInfo info : getTasksByPath(directory)) {
            if (TextUtils.equals(fileName, info.getFileName())) {
                return info;
            }
        }
        return null;
    }

    public DownloadCallback getTaskCallback(int taskId) {
        return activation.getSqlProvider().getListener(taskId);
    }

    public void resumeTaskDirect(int taskId) {
        activation.getSqlProvider().forceStartTask(taskId);
    }

    public void clearTaskData(int taskId) {
        activation.getSqlProvider().deleteTask(taskId);
    }

    public void removeTask(int taskId, TaskListener2 listener, ListenerType type, boolean removeAll) {
        // A null listener is passed on with key 0. Otherwise the listener's hashCode is its key,
        // so two listeners with equal hash codes share a key.
        activation.getSqlProvider().addSegmentListener(taskId, listener == null ? 0 : listener.hashCode(), listener, type, removeAll);
    }

    public void putTask(int taskId, TaskListener2 listener, ListenerType type, boolean putCurrent) {
        // Unlike removeTask, a null listener here is ignored and never reaches the scheduler.
        if (listener == null) {
            return;
        }
        activation.getSqlProvider().dispatchSegmentEvent(taskId, listener.hashCode(), listener, type, putCurrent);
    }

    public boolean addTaskInfo(DownloadInfo info) {
        // A null info is refused as false before the store is asked.
        return info != null && activation.getTaskCache().insertInfo(info);
    }

    public List<DownloadInfo> getTasksByName(String tag) {
        return orEmpty(activation.getTaskCache().getInfosByTag(tag));
    }

    public List<DownloadInfo> getTasksByPath(String host) {
        return orEmpty(activation.getTaskCache().getInfosByHost(host));
    }

    public List<DownloadInfo> getTasksByUrl(String url) {
        return orEmpty(activation.getTaskCache().getInfosByUrl(url));
    }

    public DownloadConfig2 getRetryPolicy(int taskId) {
        return activation.getSqlProvider().getStatusInfo(taskId);
    }

    private static List<DownloadInfo> orEmpty(List<DownloadInfo> list) {
        // Null becomes a fresh empty list, so callers can always iterate the result.
        return list != null ? list : new ArrayList<>();
    }
}
