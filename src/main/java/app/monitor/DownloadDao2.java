package app.monitor;

import android.content.Context;

import com.ss.android.socialbase.downloader.common.ListenerType;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public class DownloadDao2 {

    private static volatile DownloadDao2 instance;

    private DownloadDao2() {
    }

    public static synchronized void initWithConfig(DownloadConfigBuilder configBuilder) {
        if (configBuilder == null) {
            return;
        }
        if (instance == null) {
            instance = configBuilder.buildManager();
        } else {
            activation.init(configBuilder);
        }
    }

    DownloadDao2(DownloadConfigBuilder configBuilder) {
        activation.init(configBuilder);
    }

    public static DownloadDao2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDao2.class) {
                if (instance == null) {
                    activation.attachContext(context);
                    instance = new DownloadDao2();
                }
            }
        }
        return instance;
    }

    public static DownloadTaskInfo createTaskBuilder(Context context) {
        getInstance(context);
        return new DownloadTaskInfo();
    }

    public void pauseTask(int taskId) {
        DownloadController.getInstance().pauseTask(taskId);
    }

    public void resumeTask(int taskId) {
        DownloadController.getInstance().resumeTask(taskId);
    }

    public void cancelTask(int taskId) {
        DownloadController.getInstance().cancelTask(taskId);
    }

    public boolean hasTask(int taskId) {
        return DownloadController.getInstance().hasTask(taskId);
    }

    public void restartTask(int taskId) {
        DownloadController.getInstance().restartTask(taskId);
    }

    public void clearTasks() {
        DownloadController.getInstance().clearTasks();
    }

    public void removeTasks(List<String> urlList) {
        DownloadController.getInstance().removeTasks(urlList);
    }

    public boolean isTaskComplete(int id) {
        return DownloadController.getInstance().isTaskComplete(id);
    }

    public DownloadInfo getTaskInfo(int taskId) {
        return DownloadController.getInstance().getTaskInfo(taskId);
    }

    public DownloadInfo findTaskInfo(String directory, String fileName) {
        return DownloadController.getInstance().findTaskInfo(directory, fileName);
    }

    public DownloadCallback getTaskCallback(int taskId) {
        return DownloadController.getInstance().getTaskCallback(taskId);
    }

    public void resumeTaskDirect(int taskId) {
        DownloadController.getInstance().resumeTaskDirect(taskId);
    }

    public void clearTaskData(int taskId) {
        DownloadController.getInstance().clearTaskData(taskId);
    }

    @Deprecated
    public void removeTaskById(int taskId) {
        DownloadController.getInstance().removeTask(taskId, null, ListenerType.MAIN, true);
    }

    @Deprecated
    public void addTask(int downloadId, TaskListener2 taskListener) {
        if (taskListener == null) {
            return;
        }
        DownloadController.getInstance().putTask(downloadId, taskListener, ListenerType.MAIN, true);
    }

    public boolean addTaskInfo(DownloadInfo downloadInfo) {
        return DownloadController.getInstance().addTaskInfo(downloadInfo);
    }

    public List<DownloadInfo> getTasksByName(String urlPart) {
        return DownloadController.getInstance().getTasksByName(urlPart);
    }

    public List<DownloadInfo> getTasksByPath(String pathPart) {
        return DownloadController.getInstance().getTasksByPath(pathPart);
    }

    public List<DownloadInfo> getTasksByUrl(String pathPart) {
        return DownloadController.getInstance().getTasksByUrl(pathPart);
    }

    public DownloadConfig2 getRetryPolicy(int downloadId) {
        return DownloadController.getInstance().getRetryPolicy(downloadId);
    }

}
