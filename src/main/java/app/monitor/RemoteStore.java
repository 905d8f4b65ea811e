package app.monitor;

import android.app.Notification;

import com.ss.android.socialbase.downloader.common.ListenerType;
import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public interface RemoteStore {

    void startTask(DownloadTaskInfo taskInfo);

    void restartWithBuilder(DownloadTaskInfo taskInfo);

    boolean addTask(DownloadInfo downloadInfo);

    void removeTasks(List<String> urlList);

    void cancelTask(int taskId);

    void removeTaskById(int taskId);

    boolean hasTask(int taskId);

    void pauseTask(int taskId);

    void clearTasks();

    void setTaskCallback(int taskId, DownloadCallback callback);

    void registerListener(StoreListener listener);

    void setSegments(int taskId, List<DownloadChunk2> segmentList);

    void replaceTaskHolder(int taskId, int informType, TaskListener2 task, ListenerType queueType,
                           boolean overwrite);

    void setTaskResumable(int taskId, boolean isResumable);

    boolean isRunning();

    boolean isAnyRunning();

    void stopAll();

    void clearAll();

    void setNetworkFlags(boolean allowMobileData, boolean showConfirmDialog);

    long getTaskSize(int taskId);

    void showNotification(int taskId, Notification notification);

    void updateTaskState(int taskId, int status);

    int getTaskStatus(int taskId);

    void stopTask(int taskId);

    int findTaskId(String directory, String fileName);

    DownloadInfo findTask(String directory, String fileName);

    List<DownloadInfo> getTasksByName(String urlPart);

    DownloadCallback getTaskCallback(int taskId);

    void resumeTask(int taskId);

    List<DownloadInfo> getTasksByNameAlt(String name);

    void restartTask(int taskId);

    List<DownloadInfo> getTasksByUrl(String pathPart);

    boolean isTaskFinished(int taskId);

    boolean hasTaskInfo(DownloadInfo downloadInfo);

    void removeTaskInfo(DownloadInfo downloadInfo);

    TaskGate getTaskInterceptorById(int taskId);

    DownloadConfig2 getRetryPolicyById(int taskId);

    void updateSegmentOffset(int taskId, int id, int keyIndex, long value);

    void updateSegment(int taskId, int id, int keyIndex, int value);

    void updateSegmentBytes(int taskId, int downloadOffset, long currentOffset);

    List<DownloadInfo> getTasksByPath(String pathPart);

    List<DownloadChunk2> getSegments(int taskId);

    void setTaskHolder(int taskId, int informType, TaskListener2 task, ListenerType queueType,
                       boolean overwrite);

    void addSegmentInfo(DownloadChunk2 segmentInfo);

    void clearTaskData(int taskId);

    void resumeTaskDirect(int taskId);

    DownloadInfo getTaskInfo(int taskId);

    void replaceSegments(int taskId, List<DownloadChunk2> segments);

    boolean hasActiveTasks();

    boolean isTaskQueued(int taskId);

    boolean isTaskPaused(int taskId);

    boolean isTaskComplete(int id);

    int getTaskRetries(int id);
}
