package app.monitor;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.common.ConnectType;
import com.ss.android.socialbase.downloader.common.ListenerType;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadChunk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTaskInfo {

    private Map<ListenerType, TaskListener2> taskByType = new ConcurrentHashMap<>();
    private SparseArray<ListenerType> typeByTaskId = new SparseArray<>();
    private boolean debug = false;
    private TaskEventListener notificationHandler;
    private CallbackDispatcher networkMonitor;
    private DownloadCallback downloadCallback;
    private ReadyCheck taskInterceptor;
    private TaskGate fileNamer;
    private DownloadConfig2 retryPolicy;
    private IJsonCallback statsReporter;
    private ChunkIndexResolver ioHandler;
    private RangeLengthCalculator rangeCalculator;
    private DownloadInfo.Builder taskBuilder = new DownloadInfo.Builder();
    private SparseArray<TaskListener2> queuedTasks = new SparseArray<>();
    private SparseArray<TaskListener2> pausedTasks = new SparseArray<>();
    private SparseArray<TaskListener2> completedTasks = new SparseArray<>();
    private DownloadInfo downloadInfo;
    private TaskConditionChecker errorListener;

    public DownloadTaskInfo() {
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public DownloadTaskInfo(DownloadInfo info) {
        this();
        this.downloadInfo = info;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public ReadyCheck getTaskInterceptor() {
        return taskInterceptor;
    }

    public TaskEventListener getNotificationHandler() {
        return notificationHandler;
    }

    public IJsonCallback getStatsReporter() {
        return statsReporter;
    }

    public ChunkIndexResolver getIoHandler() {
        return ioHandler;
    }

    public RangeLengthCalculator getRangeCalculator() {
        return rangeCalculator;
    }

    public CallbackDispatcher getNetworkMonitor() {
        return networkMonitor;
    }

    public TaskConditionChecker getErrorListener() {
        return errorListener;
    }

    public DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }

    public TaskGate getFileNamer() {
        return fileNamer;
    }

    public DownloadConfig2 getRetryPolicy() {
        return retryPolicy;
    }

    public boolean isConfigEnabled() {
        if (downloadInfo != null) {
            return downloadInfo.isSaveCompleted();
        }
        return false;
    }

    public DownloadTaskInfo setIoHandler(ChunkIndexResolver ioHandler) {
        this.ioHandler = ioHandler;
        return this;
    }

    public DownloadTaskInfo setRangeCalculator(RangeLengthCalculator rangeCalculator) {
        this.rangeCalculator = rangeCalculator;
        return this;
    }

    public DownloadTaskInfo addQueuedTask(TaskListener2 task) {
        if (task == null) {
            return this;
        }
        return addQueuedTaskWithId(task.hashCode(), task);
    }

    public DownloadTaskInfo addQueuedTaskWithId(int taskId, TaskListener2 task) {
        if (task != null) {
            synchronized (queuedTasks) {
                queuedTasks.put(taskId, task);
            }
            taskByType.put(ListenerType.MAIN, task);
            synchronized (typeByTaskId) {
                typeByTaskId.put(taskId, ListenerType.MAIN);
            }
        }
        return this;
    }

    public DownloadTaskInfo addPausedTaskWithId(int taskId, TaskListener2 task) {
        if (task != null) {
            synchronized (pausedTasks) {
                pausedTasks.put(taskId, task);
            }
            taskByType.put(ListenerType.SUB, task);
            synchronized (typeByTaskId) {
                typeByTaskId.put(taskId, ListenerType.SUB);
            }
        }
        return this;
    }

    public DownloadTaskInfo addPausedTask(TaskListener2 task) {
        if (task == null) {
            return this;
        }
        return addCompletedTaskWithId(task.hashCode(), task);
    }

    public DownloadTaskInfo addCompletedTaskWithId(int taskId, TaskListener2 task) {
        if (task != null) {
            synchronized (completedTasks) {
                completedTasks.put(taskId, task);
            }
            taskByType.put(ListenerType.NOTIFICATION, task);
            synchronized (typeByTaskId) {
                typeByTaskId.put(taskId, ListenerType.NOTIFICATION);
            }
        }
        return this;
    }

    public DownloadTaskInfo setDownloadCallback(DownloadCallback callback) {
        this.downloadCallback = callback;
        return this;
    }

    public DownloadTaskInfo setTaskInterceptor(ReadyCheck interceptor) {
        this.taskInterceptor = interceptor;
        return this;
    }

    public DownloadTaskInfo setNotificationHandler(TaskEventListener handler) {
        this.notificationHandler = handler;
        return this;
    }

    public DownloadTaskInfo setStatsReporter(IJsonCallback reporter) {
        this.statsReporter = reporter;
        return this;
    }

    public DownloadTaskInfo setFileNamer(TaskGate namer) {
        this.fileNamer = namer;
        return this;
    }

    public DownloadTaskInfo setNetworkMonitor(CallbackDispatcher monitor) {
        this.networkMonitor = monitor;
        return this;
    }

    public DownloadTaskInfo setErrorListener(TaskConditionChecker listener) {
        this.errorListener = listener;
        return this;
    }

    public DownloadTaskInfo setTaskTitle(String title) {
        taskBuilder.title(title);
        return this;
    }

    public DownloadTaskInfo setTaskDescription(String description) {
        taskBuilder.url(description);
        return this;
    }

    public DownloadTaskInfo setTaskPath(String path) {
        taskBuilder.directory(path);
        return this;
    }

    public DownloadTaskInfo setTaskName(String name) {
        taskBuilder.fileName(name);
        return this;
    }

    public DownloadTaskInfo setTaskTag(String tag) {
        taskBuilder.contentType(tag);
        return this;
    }

    public DownloadTaskInfo setOptionA(boolean optionA) {
        taskBuilder.chunked(optionA);
        return this;
    }

    public DownloadTaskInfo setTaskHeaders(List<DownloadChunk> headers) {
        taskBuilder.chunks(headers);
        return this;
    }

    public DownloadTaskInfo setTaskPriority(int priority) {
        taskBuilder.maxThreads(priority);
        return this;
    }

    public DownloadTaskInfo setOptionB(boolean optionB) {
        taskBuilder.multiPart(optionB);
        return this;
    }

    public DownloadTaskInfo setOptionC(int optionC) {
        taskBuilder.connectionCount(optionC);
        return this;
    }

    public DownloadTaskInfo setOptionD(int optionD) {
        taskBuilder.bufferSize(optionD);
        return this;
    }

    public DownloadTaskInfo setTaskLabel(String label) {
        taskBuilder.backupUrl(label);
        return this;
    }

    public DownloadTaskInfo setOptionE(boolean optionE) {
        taskBuilder.urlRewriteEnabled(optionE);
        return this;
    }

    public DownloadTaskInfo setOptionF(boolean optionF) {
        taskBuilder.backupFailed(optionF);
        return this;
    }

    public DownloadTaskInfo setOptionG(boolean optionG) {
        taskBuilder.rangeSupported(optionG);
        return this;
    }

    public DownloadTaskInfo setOptionH(boolean optionH) {
        taskBuilder.useBackupUrl(optionH);
        return this;
    }

    public DownloadTaskInfo setTaskCategory(String category) {
        taskBuilder.userAgent(category);
        return this;
    }

    public DownloadTaskInfo setTaskExtra(String extra) {
        taskBuilder.tempPath(extra);
        return this;
    }

    public DownloadTaskInfo setOptionI(boolean optionI) {
        taskBuilder.autoRetry(optionI);
        return this;
    }

    public DownloadTaskInfo setOptionJ(boolean allowMobileData) {
        taskBuilder.allowMobileData(allowMobileData);
        return this;
    }

    public DownloadTaskInfo setOptionK(boolean resumed) {
        taskBuilder.resumed(resumed);
        return this;
    }

    public DownloadTaskInfo setOptionL(boolean saveCompleted) {
        taskBuilder.saveCompleted(saveCompleted);
        return this;
    }

    public DownloadTaskInfo setOptionM(boolean prepared) {
        taskBuilder.prepared(prepared);
        return this;
    }

    public DownloadTaskInfo setTaskSource(ConnectType source) {
        taskBuilder.connectType(source);
        return this;
    }

    public DownloadTaskInfo setOptionN(boolean paused) {
        taskBuilder.paused(paused);
        return this;
    }

    public DownloadTaskInfo setRetryPolicy(DownloadConfig2 policy) {
        this.retryPolicy = policy;
        return this;
    }

    public int startDownload() {
        downloadInfo = taskBuilder.build();
        DownloadController.getInstance().startTask(this);
        if (downloadInfo == null) {
            return 0;
        }
        return downloadInfo.getDownloadId();
    }

    public int getTaskId() {
        if (downloadInfo == null) {
            return 0;
        }
        return downloadInfo.getDownloadId();
    }

    public void clearTasksAndReport() {
        DownloadLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        removeAllTasks(ListenerType.MAIN);
        removeAllTasks(ListenerType.SUB);
        SegmentErrorReporter.reportStats(statsReporter, downloadInfo, new DownloadException(1003, StringDecoder.decode("")), 0);
    }

    private void removeAllTasks(ListenerType type) {
        SparseArray<TaskListener2> tasks = getTasksByType(type);
        synchronized (tasks) {
            for (int index = 0; index < tasks.size(); ++index) {
                TaskListener2 task = tasks.get(tasks.keyAt(index));
                if (task != null)
                    DownloadController.getInstance().putTask(getTaskId(), task, type, false);
            }
        }
    }

    public SparseArray<TaskListener2> getTasksByType(ListenerType type) {
        if (type == ListenerType.MAIN) {
            return queuedTasks;
        } else if (type == ListenerType.SUB) {
            return pausedTasks;
        } else if (type == ListenerType.NOTIFICATION) {
            return completedTasks;
        }
        return null;
    }

    public int getTaskCount(ListenerType type) {
        SparseArray<TaskListener2> tasks = getTasksByType(type);
        if (tasks == null) {
            return 0;
        }
        synchronized (tasks) {
            return tasks.size();
        }
    }

    public TaskListener2 getTaskAt(ListenerType type, int index) {
        SparseArray<TaskListener2> tasks = getTasksByType(type);
        if (tasks == null || index < 0) {
            return null;
        }
        synchronized (tasks) {
            if (index < tasks.size()) {
                return tasks.get(tasks.keyAt(index));
            } else {
                return null;
            }
        }
    }

    public TaskListener2 getTask(ListenerType type) {
        return taskByType.get(type);
    }

    public void removeTask(int taskId, TaskListener2 task, ListenerType type, boolean removeAll) {
        SparseArray<TaskListener2> tasks = getTasksByType(type);
        if (tasks == null) {
            if (removeAll && taskByType.containsKey(type)) {
                taskByType.remove(type);
            }
            return;
        }
        synchronized (tasks) {
            if (removeAll) {
                if (taskByType.containsKey(type)) {
                    task = taskByType.get(type);
                    taskByType.remove(type);
                }
                if (task != null) {
                    int index = tasks.indexOfValue(task);
                    if (index >= 0 && index < tasks.size()) {
                        tasks.removeAt(index);
                    }
                }
            } else {
                tasks.remove(taskId);
                synchronized (typeByTaskId) {
                    ListenerType mappedType = typeByTaskId.get(taskId);
                    if (mappedType != null && taskByType.containsKey(mappedType)) {
                        taskByType.remove(mappedType);
                        typeByTaskId.remove(taskId);
                    }
                }
            }
        }
    }

    public void putTask(int taskId, TaskListener2 task, ListenerType type, boolean putCurrent) {
        if (task == null) {
            return;
        }
        if (putCurrent && taskByType != null) {
            taskByType.put(type, task);
            synchronized (typeByTaskId) {
                typeByTaskId.put(taskId, type);
            }
        }
        SparseArray<TaskListener2> tasks = getTasksByType(type);
        if (tasks == null) {
            return;
        }
        synchronized (tasks) {
            tasks.put(taskId, task);
        }
    }

    private void copyTasks(SparseArray<TaskListener2> source, SparseArray<TaskListener2> target) {
        source.clear();
        TaskListener2 task;
        for (int i = 0; i < target.size(); i++) {
            int key = target.keyAt(i);
            task = target.get(key);
            if (task != null) {
                source.put(key, task);
            }
        }
    }

    public void replaceTasks(SparseArray<TaskListener2> tasks, ListenerType type) {
        if (tasks == null) {
            return;
        }
        try {
            if (type == ListenerType.MAIN) {
                synchronized (queuedTasks) {
                    copyTasks(queuedTasks, tasks);
                }
            } else if (type == ListenerType.SUB) {
                synchronized (pausedTasks) {
                    copyTasks(pausedTasks, tasks);
                }
            } else if (type == ListenerType.NOTIFICATION) {
                synchronized (completedTasks) {
                    copyTasks(completedTasks, tasks);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setDownloadCallbackAlt(DownloadCallback callback) {
        this.downloadCallback = callback;
    }

}
