/*
 * Serves the RemoteStore calls of the engine in this process: each call goes straight to
 * DownloadController, the scheduler from activation.getSqlProvider() or the task store from
 * activation.getTaskCache(), looked up anew on every call. Two lazily made instances exist, one
 * per value of ownProcess, and the flag chooses only which service start() launches. The helpers
 * built on getTaskInfo return 0 or false, or do nothing, when it gives null.
 */
package app.monitor;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.common.ListenerType;
import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine as a RemoteStore: starts the download service (the one in its own process for getInstance(true),
 * else the in-process one) and hands every store call to the engine of this process (DownloadController, the
 * scheduler and the task store of activation).
 */
public class DownloadConfig3 implements RemoteStore {

    private static volatile DownloadConfig3 independent;
    private static volatile DownloadConfig3 local;

    /**
     * Chooses IndependentProcessDownloadService over DownloadService in start(); no other method
     * reads it.
     */
    private final boolean ownProcess;
    /**
     * Set only after startService returns, so a failed or skipped start leaves it false and a
     * later start() tries again; isEnabled and isRunning both report it.
     */
    private volatile boolean started;
    /**
     * Guarded by its own lock in registerListener.
     */
    private final List<StoreListener> listeners = new ArrayList<>();
    private volatile boolean allowMobileData;
    private volatile boolean showConfirmDialog;

    private DownloadConfig3(boolean ownProcess) {
        this.ownProcess = ownProcess;
    }

    /**
     * Synchronized on the class, so concurrent first calls make one instance per flag.
     */
    public static synchronized DownloadConfig3 getInstance(boolean ownProcess) {
        if (ownProcess) {
            if (independent == null) {
                independent = new DownloadConfig3(true);
            }
            return independent;
        }
        if (local == null) {
            local = new DownloadConfig3(false);
        }
        return local;
    }

    public synchronized void start() {
        Context context = activation.getContext();
        // No context from activation means the service cannot be started yet; returning leaves
        // started false.
        if (started || context == null) {
            return;
        }
        try {
            context.startService(new Intent(context, ownProcess ? IndependentProcessDownloadService.class : DownloadService.class));
            started = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean isEnabled() {
        return started;
    }

    /**
     * These three look up their target on every call rather than keeping it, so they follow
     * whatever activation and DownloadController hand out at that moment.
     */
    private static DownloadController controller() {
        return DownloadController.getInstance();
    }

    private static DownloadEventListener scheduler() {
        return activation.getSqlProvider();
    }

    private static DownloadDao store() {
        return activation.getTaskCache();
    }

    @Override
    public void startTask(DownloadTaskInfo taskInfo) {
        controller().startTask(taskInfo);
    }

    @Override
    public void restartWithBuilder(DownloadTaskInfo taskInfo) {
        // Handled the same as startTask.
        controller().startTask(taskInfo);
    }

    @Override
    public boolean addTask(DownloadInfo downloadInfo) {
        return controller().addTaskInfo(downloadInfo);
    }

    @Override
    public void removeTasks(List<String> urlList) {
        controller().removeTasks(urlList);
    }

    @Override
    public void cancelTask(int taskId) {
        controller().cancelTask(taskId);
    }

    @Override
    public void removeTaskById(int taskId) {
        // Removes through the controller with no callback, the MAIN listener type and the final
        // flag true.
        controller().removeTask(taskId, null, ListenerType.MAIN, true);
    }

    @Override
    public boolean hasTask(int taskId) {
        return controller().hasTask(taskId);
    }

    @Override
    public void pauseTask(int taskId) {
        controller().pauseTask(taskId);
    }

    @Override
    public void clearTasks() {
        controller().clearTasks();
    }

    @Override
    public void setTaskCallback(int taskId, DownloadCallback callback) {
        scheduler().setDownloadListener(taskId, callback);
    }

    @Override
    public void registerListener(StoreListener listener) {
        // Null listeners are ignored.
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void setSegments(int taskId, List<DownloadChunk2> segmentList) {
        store().saveChunks(taskId, segmentList);
    }

    @Override
    public void replaceTaskHolder(int taskId, int informType, TaskListener2 task, ListenerType queueType, boolean overwrite) {
        scheduler().addSegmentListener(taskId, informType, task, queueType, overwrite);
    }

    @Override
    public void setTaskResumable(int taskId, boolean isResumable) {
        // Does nothing when no task has the id.
        DownloadInfo info = getTaskInfo(taskId);
        if (info != null) {
            info.setRetryEnabled(isResumable);
        }
    }

    @Override
    public boolean isRunning() {
        return started;
    }

    @Override
    public boolean isAnyRunning() {
        // True whenever the task store is not empty, whatever state its tasks are in.
        return hasActiveTasks();
    }

    @Override
    public void stopAll() {
        // Same call as clearTasks.
        controller().clearTasks();
    }

    @Override
    public void clearAll() {
        store().clearAll();
    }

    @Override
    public void setNetworkFlags(boolean allowMobileData, boolean showConfirmDialog) {
        // Both flags are kept in volatile fields so other threads see the latest values.
        this.allowMobileData = allowMobileData;
        this.showConfirmDialog = showConfirmDialog;
    }

    @Override
    public long getTaskSize(int taskId) {
        DownloadInfo info = getTaskInfo(taskId);
        // 0 when no task has the id.
        return info != null ? info.getTotalBytes() : 0;
    }

    @Override
    public void showNotification(int taskId, Notification notification) {
        activation.getSecondaryStore().startForeground(taskId, notification);
    }

    @Override
    public void updateTaskState(int taskId, int status) {
        scheduler().updateTaskState(taskId, status);
    }

    @Override
    public int getTaskStatus(int taskId) {
        DownloadInfo info = getTaskInfo(taskId);
        return info != null ? info.getStatusCode() : 0;
    }

    @Override
    public void stopTask(int taskId) {
        // Same as pauseTask: the task is paused, not removed.
        controller().pauseTask(taskId);
    }

    @Override
    public int findTaskId(String directory, String fileName) {
        DownloadInfo info = findTask(directory, fileName);
        // 0 when no task matches the directory and file name.
        return info != null ? info.getDownloadId() : 0;
    }

    @Override
    public DownloadInfo findTask(String directory, String fileName) {
        return controller().findTaskInfo(directory, fileName);
    }

    @Override
    public List<DownloadInfo> getTasksByName(String urlPart) {
        return controller().getTasksByName(urlPart);
    }

    @Override
    public DownloadCallback getTaskCallback(int taskId) {
        return controller().getTaskCallback(taskId);
    }

    @Override
    public void resumeTask(int taskId) {
        controller().resumeTask(taskId);
    }

    @Override
    public List<DownloadInfo> getTasksByNameAlt(String name) {
        // Unlike getTasksByName, this asks the scheduler instead of the controller.
        return scheduler().findTasksByName(name);
    }

    @Override
    public void restartTask(int taskId) {
        controller().restartTask(taskId);
    }

    @Override
    public List<DownloadInfo> getTasksByUrl(String pathPart) {
        return controller().getTasksByUrl(pathPart);
    }

    @Override
    public boolean isTaskFinished(int taskId) {
        // Same call as isTaskComplete.
        return controller().isTaskComplete(taskId);
    }

    @Override
    public boolean hasTaskInfo(DownloadInfo downloadInfo) {
        // Inserts the info into the task store and returns the insert's result rather than testing
        // for an existing entry.
        return store().insertInfo(downloadInfo);
    }

    @Override
    public void removeTaskInfo(DownloadInfo downloadInfo) {
        // A null info is ignored.
        if (downloadInfo != null) {
            store().removeInfo(downloadInfo.getDownloadId());
        }
    }

    @Override
    public TaskGate getTaskInterceptorById(int taskId) {
        return scheduler().getChunkInfo(taskId);
    }

    @Override
    public DownloadConfig2 getRetryPolicyById(int taskId) {
        return controller().getRetryPolicy(taskId);
    }

    /**
     * updateSegmentOffset writes a long and updateSegment an int through different store methods,
     * both keyed by task id, id and keyIndex.
     */
    @Override
    public void updateSegmentOffset(int taskId, int id, int keyIndex, long value) {
        store().updateProgress(taskId, id, keyIndex, value);
    }

    @Override
    public void updateSegment(int taskId, int id, int keyIndex, int value) {
        store().updateStatus(taskId, id, keyIndex, value);
    }

    @Override
    public void updateSegmentBytes(int taskId, int downloadOffset, long currentOffset) {
        store().updateChunkBytes(taskId, downloadOffset, currentOffset);
    }

    @Override
    public List<DownloadInfo> getTasksByPath(String pathPart) {
        return controller().getTasksByPath(pathPart);
    }

    @Override
    public List<DownloadChunk2> getSegments(int taskId) {
        return store().getChunks(taskId);
    }

    @Override
    public void setTaskHolder(int taskId, int informType, TaskListener2 task, ListenerType queueType, boolean overwrite) {
        // Unlike replaceTaskHolder, which calls addSegmentListener, this goes to the scheduler's
        // dispatchSegmentEvent with the same arguments.
        scheduler().dispatchSegmentEvent(taskId, informType, task, queueType, overwrite);
    }

    @Override
    public void addSegmentInfo(DownloadChunk2 segmentInfo) {
        store().insertChunk(segmentInfo);
    }

    @Override
    public void clearTaskData(int taskId) {
        controller().clearTaskData(taskId);
    }

    @Override
    public void resumeTaskDirect(int taskId) {
        controller().resumeTaskDirect(taskId);
    }

    @Override
    public DownloadInfo getTaskInfo(int taskId) {
        return controller().getTaskInfo(taskId);
    }

    @Override
    public void replaceSegments(int taskId, List<DownloadChunk2> segments) {
        // Hands the whole list to the store's replaceChunks, while setSegments goes through
        // saveChunks.
        store().replaceChunks(taskId, segments);
    }

    @Override
    public boolean hasActiveTasks() {
        // Checks only that the task store holds something, not that a task is downloading.
        return !store().isEmpty();
    }

    @Override
    public boolean isTaskQueued(int taskId) {
        // Answered by the scheduler's isTaskActive, not by the task's stored status.
        return scheduler().isTaskActive(taskId);
    }

    @Override
    public boolean isTaskPaused(int taskId) {
        // An unknown task has status 0 from getTaskStatus, so it never counts as paused.
        return getTaskStatus(taskId) == -2;
    }

    @Override
    public boolean isTaskComplete(int id) {
        return controller().isTaskComplete(id);
    }

    @Override
    public int getTaskRetries(int id) {
        DownloadInfo info = getTaskInfo(id);
        // 0 when no task has the id.
        return info != null ? info.getChunkRetryCount() : 0;
    }
}
