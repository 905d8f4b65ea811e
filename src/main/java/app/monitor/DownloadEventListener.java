package app.monitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.common.ConnectType;
import com.ss.android.socialbase.downloader.common.ListenerType;
import com.ss.android.socialbase.downloader.common.DownloadState;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 任务管理器，是核心轮转站，调动各个子线程干活。
 * 下载/调度/监听
 */
public abstract class DownloadEventListener implements SafeHandler.MessageCallback {

    /** 运行中的任务 */
    private final SparseArray<DownloadTaskInfo> runningTasks;
    /** 暂停中的任务 */
    private final SparseArray<DownloadTaskInfo> pausedTasks;
    /** 等待中的任务 */
    private final SparseArray<DownloadTaskInfo> waitingTasks;
    /** 失败的任务 */
    private final SparseArray<DownloadTaskInfo> failedTasks;
    /** 重试的任务 */
    private final SparseArray<DownloadTaskInfo> retryTasks;
    /** 外部任务等待队列 */
    private final LinkedBlockingDeque<DownloadTaskInfo> pendingQueue;
    /** 任务初始时间 */
    private final SparseArray<Long> lastStartTimes;
    /**
     * Handler 对象
     */
    protected final SafeHandler handler;
    /** 数据访问类 */
    private final DownloadDao taskStore;

    protected DownloadEventListener() {
        runningTasks = new SparseArray<>();
        pausedTasks = new SparseArray<>();
        waitingTasks = new SparseArray<>();
        failedTasks = new SparseArray<>();
        retryTasks = new SparseArray<>();
        lastStartTimes = new SparseArray<>();
        pendingQueue = new LinkedBlockingDeque<>();
        handler = new SafeHandler(Looper.getMainLooper(), this);
        taskStore = activation.getTaskCache();
    }


    /**
     * 添加异步任务
     *
     * @param task 下载任务
     */
    private void dispatchTask(DownloadTaskInfo task, boolean clearQueue) {
        // 判断空
        if (task == null) {
            return;
        }

        // 任务信息
        DownloadInfo info = task.getDownloadInfo();
        if (info == null) {
            return;
        }

        // 判断信息完整
        if (info.isInfoIncomplete()) {
            SegmentErrorReporter.reportStats(task.getStatsReporter(), info, new DownloadException(
                            1003,
                            StringDecoder.decode("") + info.getUrl()
                                    + StringDecoder.decode("") + info.getFileName()
                                    + StringDecoder.decode("") + info.getDirectory()),
                    info != null ? info.getStatusCode() : 0);
            return;
        }

        // 任务ID
        int id = info.getDownloadId();
        if (clearQueue) {
            // 取消闹铃
            cancelAlarm(info);
        }

        // 从等待队列、暂停队列、错误队列和重试队列中移除
        synchronized (waitingTasks) {
            if (waitingTasks.get(id) != null) {
                waitingTasks.remove(id);
            }
        }
        synchronized (pausedTasks) {
            if (pausedTasks.get(id) != null) {
                pausedTasks.remove(id);
            }
        }
        synchronized (failedTasks) {
            if (failedTasks.get(id) != null) {
                failedTasks.remove(id);
            }
        }
        synchronized (retryTasks) {
            if (retryTasks.get(id) != null) {
                retryTasks.remove(id);
            }
        }

        if (this.isTaskThrottled(id) && !info.isResumable()) {
            DownloadLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            if (info.isPreserved()) {
                task.clearTasksAndReport();
            }

            SegmentErrorReporter.reportStats(task.getStatsReporter(), info, new DownloadException(
                            1003,
                            StringDecoder.decode("")),
                    info != null ? info.getStatusCode() : 0);
            return;
        }

        if (info.isResumable()) {
            info.setStatus(com.ss.android.socialbase.downloader.common.Status.DELAYED);
        }

        // 任务队列
        synchronized (runningTasks) {
            // 检测是否频繁启动
            long lastStartTime = 0;
            Long lastStartTimeLong = lastStartTimes.get(id);
            if (lastStartTimeLong != null) {
                lastStartTime = lastStartTimeLong;
            }
            // 当前时间
            long currentTime = SystemClock.uptimeMillis();
            if (currentTime - lastStartTime < 50) {
                // 运行中的任务
                DownloadTaskInfo existTask = runningTasks.get(id);
                // 结果
                int statusCode = 0;
                boolean taskComplete = false;
                if (existTask != null) {
                    DownloadInfo existInfo = existTask.getDownloadInfo();
                    if (existInfo != null) {
                        statusCode = existInfo.getStatusCode();
                        if (statusCode == 0 && DownloadStatus.isSuccessStatus(statusCode)) {
                            taskComplete = true;
                        }
                    }
                }

                // 根据下载状态决定下一步操作
                if (taskComplete) {
                    DownloadLogger.logDebug(StringDecoder.decode(""),
                            StringDecoder.decode("") + statusCode);
                    if (statusCode >= 0 && statusCode < 2) {
                        task.clearTasksAndReport();
                    } else if (info.isPreserved()) {
                        task.clearTasksAndReport();
                    } else {
                        SegmentErrorReporter.reportStats(task.getStatsReporter(), info, new DownloadException(
                                        1003,
                                        StringDecoder.decode("")),
                                info != null ? info.getStatusCode() : 0);
                        runningTasks.put(id, task);
                        lastStartTimes.put(id, currentTime);
                        onTaskAdded(id, task);
                    }
                } else {
                    runningTasks.put(id, task);
                    lastStartTimes.put(id, currentTime);
                    onTaskAdded(id, task);
                }
            } else {
                runningTasks.put(id, task);
                lastStartTimes.put(id, currentTime);
                onTaskAdded(id, task);
            }
        }
    }

    /**
     * 提交下载任务
     *
     * @param task 下载任务
     */
    public void submitTask(DownloadTaskInfo task) {
        // 判断空
        if (task == null) {
            return;
        }

        // 任务信息
        DownloadInfo info = task.getDownloadInfo();
        if (info == null) {
            return;
        }

        // 判断是外部任务
        if (info.getConnectType() != ConnectType.NONE) {
            queueTask(task);
        } else {
            dispatchTask(task, true);
        }
    }

    /**
     * 添加外部任务
     *
     * @param task 下载任务
     */
    private void queueTask(DownloadTaskInfo task) {
        // 判断空
        if (task == null) {
            return;
        }

        // 任务信息
        DownloadInfo info = task.getDownloadInfo();
        if (info == null) {
            return;
        }

        try {
            // 外部任务下载队列
            synchronized (pendingQueue) {
                if (pendingQueue.isEmpty()) {
                    dispatchTask(task, true);
                    pendingQueue.put(task);
                } else {
                    if (info.getConnectType() == ConnectType.SECONDARY) {
                        DownloadTaskInfo first = null;
                        if (!pendingQueue.isEmpty()) {
                            first = pendingQueue.getFirst();
                        }
                        if (first != null && first.getTaskId() == task.getTaskId()) {
                            if (isTaskThrottled(task.getTaskId())) {
                                return;
                            }
                        }
                        Iterator<DownloadTaskInfo> iterator = pendingQueue.iterator();
                        while (iterator.hasNext()) {
                            DownloadTaskInfo asynctask = iterator.next();
                            if (asynctask != null && asynctask.getTaskId() == task.getTaskId()) {
                                iterator.remove();
                                break;
                            }
                        }
                        pendingQueue.put(task);
                        new DownloadController2(task, handler).start();
                    } else {
                        DownloadTaskInfo first = pendingQueue.getFirst();
                        if (first.getTaskId() == task.getTaskId()) {
                            if (isTaskThrottled(task.getTaskId())) {
                                return;
                            }
                        }
                        restartTask(first.getTaskId());
                        dispatchTask(task, true);
                        if (first.getTaskId() != task.getTaskId()) {
                            pendingQueue.putFirst(task);
                        }
                    }
                }
            }
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * 从数据库查询下载任务，查不到时从运行中的任务查找
     *
     * @param taskId 任务ID
     * @return 任务信息
     */
    public DownloadInfo getTaskInfo(int taskId) {
        DownloadInfo info = taskStore.findInfo(taskId);
        if (info == null) {
            synchronized (runningTasks) {
                DownloadTaskInfo task = runningTasks.get(taskId);
                if (task != null) {
                    info = task.getDownloadInfo();
                }
            }
        }
        return info;
    }


    /**
     * 中止任务的当前执行
     *
     * @param taskId 任务ID
     * @return 是否已处理
     */
    public boolean restartTask(int taskId) {
        DownloadLogger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // 触发重启监听
        this.onTaskRestart(taskId);
        DownloadInfo info = taskStore.findInfo(taskId);
        if (info == null) {
            synchronized (runningTasks) {
                DownloadTaskInfo task = runningTasks.get(taskId);
                if (task != null) {
                    new DownloadController2(task, handler).cancel();
                    return true;
                }
            }
        } else {
            cancelAlarm(info);
            if (info.getStatusCode() == 1) {
                synchronized (runningTasks) {
                    DownloadTaskInfo task = runningTasks.get(taskId);
                    if (task != null) {
                        new DownloadController2(task, handler).cancel();
                        return true;
                    }
                }
            } else if (DownloadStatus.isSuccessStatus(info.getStatusCode())) {
                info.setStatusCode(-2);
                return true;
            }
        }
        return false;
    }

    /**
     * 取消任务
     *
     * @param taskId 任务ID
     * @return 总是 true
     */
    public boolean cancelTask(int taskId) {
        synchronized (runningTasks) {
            DownloadTaskInfo task = runningTasks.get(taskId);
            if (task != null) {
                new DownloadController2(task, handler).onPending();
                final DownloadInfo info = task.getDownloadInfo();
                final SparseArray<TaskListener2> primaryListeners = task.getTasksByType(ListenerType.MAIN);
                final SparseArray<TaskListener2> secondaryListeners = task.getTasksByType(ListenerType.NOTIFICATION);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (primaryListeners != null) {
                            synchronized (primaryListeners) {
                                for (int i = 0; i < primaryListeners.size(); i++) {
                                    int id = primaryListeners.keyAt(i);
                                    TaskListener2 asyncHandler = primaryListeners.get(id);
                                    if (asyncHandler != null) {
                                        asyncHandler.onPaused(info);
                                    }
                                }
                            }
                        }
                        if (info != null && info.isSaveCompleted() && secondaryListeners != null) {
                            synchronized (secondaryListeners) {
                                for (int i = 0; i < secondaryListeners.size(); i++) {
                                    int id = secondaryListeners.keyAt(i);
                                    TaskListener2 asyncHandler = secondaryListeners.get(id);
                                    if (asyncHandler != null) {
                                        asyncHandler.onPaused(info);
                                    }
                                }
                            }
                        }
                    }
                });
                if (info != null && DownloadStatus.isSuccessStatus(info.getStatusCode())) {
                    info.setStatusCode(-4);
                }
                deleteTask(taskId);
            }
        }
        return true;
    }

    /**
     * 重新提交任务
     *
     * @param taskId 任务ID
     * @return 总是 true
     */
    public synchronized boolean resumeTask(int taskId) {
        DownloadTaskInfo task = runningTasks.get(taskId);
        if (task != null) {
            submitTask(task);
        } else {
            resumeQueuedTask(taskId);
        }
        return true;
    }

    /**
     * 恢复等待中或失败的任务
     *
     * @param taskId 任务ID
     * @return 是否找到任务
     */
    public synchronized boolean resumeQueuedTask(int taskId) {
        DownloadTaskInfo task = waitingTasks.get(taskId);
        if (task != null) {
            submitTask(task);
        } else {
            task = failedTasks.get(taskId);
            if (task != null) {
                submitTask(task);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 取消定时任务
     *
     * @param info 任务信息
     */
    private void cancelAlarm(DownloadInfo info) {
        try {
            if (info != null && (info.getStatusCode() == 7 || info.getState() != DownloadState.NONE)) {
                info.setStatusCode(5);
                info.setState(DownloadState.NONE);
                AlarmManager mAlarmService = activation.getAlarmManager();
                Intent resultIntent = new Intent(StringDecoder.decode(""));
                resultIntent.putExtra(StringDecoder.decode(""), info.getDownloadId());
                resultIntent.setClass(activation.getContext(), DownloadHandleService.class);
                PendingIntent pendingIntent = PendingIntent.getService(activation.getContext(),
                        info.getDownloadId(), resultIntent, PendingIntent.FLAG_ONE_SHOT);
                mAlarmService.cancel(pendingIntent);
                DownloadLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断任务状态，由子类实现
     *
     * @param taskId 任务ID
     */
    public abstract boolean isTaskThrottled(int taskId);

    /**
     * 取消任务触发
     *
     * @param taskId 任务ID
     */
    public abstract void onTaskCanceled(int taskId);

    /**
     * 加载所有任务ID
     *
     * @return 任务ID集合
     */
    protected abstract List<Integer> loadTaskIds();

    /**
     * 任务添加监听
     *
     * @param taskId 任务ID
     * @param task   下载Task
     */
    protected abstract void onTaskAdded(int taskId, DownloadTaskInfo task);

    /**
     * 重新开始任务监听
     *
     * @param taskId 任务ID
     */
    protected abstract void onTaskRestart(int taskId);

    /**
     * 任务移除监听
     *
     * @param taskId 任务ID
     */
    protected abstract void onTaskRemoved(int taskId);

    /**
     * 设置下载Listener
     *
     * @param taskId   下载任务ID
     * @param listener 下载Listener
     */
    public void setDownloadListener(int taskId, DownloadCallback listener) {
        synchronized (runningTasks) {
            DownloadTaskInfo task = runningTasks.get(taskId);
            if (task != null) {
                task.setDownloadCallbackAlt(listener);
            }
        }
    }

    /**
     * 获取任务thread统计
     *
     * @param taskId 任务ID
     */
    public synchronized TaskGate getChunkInfo(int taskId) {
        DownloadTaskInfo task = runningTasks.get(taskId);
        if (task != null) {
            return task.getFileNamer();
        }

        task = pausedTasks.get(taskId);
        if (task != null) {
            return task.getFileNamer();
        }

        task = waitingTasks.get(taskId);
        if (task != null) {
            return task.getFileNamer();
        }

        task = failedTasks.get(taskId);
        if (task != null) {
            return task.getFileNamer();
        }

        task = retryTasks.get(taskId);
        if (task != null) {
            return task.getFileNamer();
        }

        return null;
    }

    /**
     * 从任务队列中取得监听器
     *
     * @param taskId 任务ID
     * @return 下载监听器
     */
    public synchronized DownloadCallback getListener(int taskId) {
        DownloadTaskInfo task = runningTasks.get(taskId);
        if (task != null) {
            return task.getDownloadCallback();
        }

        task = pausedTasks.get(taskId);
        if (task != null) {
            return task.getDownloadCallback();
        }

        task = waitingTasks.get(taskId);
        if (task != null) {
            return task.getDownloadCallback();
        }

        task = failedTasks.get(taskId);
        if (task != null) {
            return task.getDownloadCallback();
        }

        task = retryTasks.get(taskId);
        if (task != null) {
            return task.getDownloadCallback();
        }

        return null;
    }

    /**
     * 获取任务返回的结果
     *
     * @param taskId 任务ID
     */
    public synchronized DownloadConfig2 getStatusInfo(int taskId) {
        DownloadTaskInfo task = runningTasks.get(taskId);
        if (task != null) {
            return task.getRetryPolicy();
        }

        task = pausedTasks.get(taskId);
        if (task != null) {
            return task.getRetryPolicy();
        }

        task = waitingTasks.get(taskId);
        if (task != null) {
            return task.getRetryPolicy();
        }

        task = failedTasks.get(taskId);
        if (task != null) {
            return task.getRetryPolicy();
        }

        task = retryTasks.get(taskId);
        if (task != null) {
            return task.getRetryPolicy();
        }

        return null;
    }

    /**
     * 下载失败后重试
     *
     * @param taskId 任务ID
     * @return 是否在失败队列中找到任务
     */
    public synchronized boolean retryFailedTask(int taskId) {
        DownloadTaskInfo task = failedTasks.get(taskId);
        if (task != null) {
            DownloadInfo downloadInfo = task.getDownloadInfo();
            if (downloadInfo != null) {
                if (downloadInfo.isRetryEnabled()) {
                    dispatchTask(task, false);
                }
                return true;
            }
        }
        DownloadInfo downloadInfo = taskStore.findInfo(taskId);
        if (downloadInfo != null && downloadInfo.isRetryEnabled()) {
            task = new DownloadTaskInfo(downloadInfo);
            dispatchTask(task, false);
        }
        return false;
    }

    /**
     * 下载中断后重试
     *
     * @param taskId 任务ID
     * @return 是否在重试队列中找到任务
     */
    public synchronized boolean retryDeferredTask(int taskId) {
        DownloadTaskInfo task = retryTasks.get(taskId);
        boolean added = false;
        if (task != null) {
            DownloadInfo downloadInfo = task.getDownloadInfo();
            if (downloadInfo != null) {
                if (downloadInfo.isResumable()) {
                    submitTask(task);
                }
                added = true;
            }
        }
        return added;
    }

    /**
     * 根据地址找到等待中的任务，重新提交任务
     *
     * @param urls 地址列表
     */
    public synchronized void restartTasksByName(List<String> urls) {
        try {
            for (int i = 0; i < waitingTasks.size(); i++) {
                int taskId = waitingTasks.keyAt(i);
                DownloadTaskInfo task = waitingTasks.get(taskId);
                if (task != null) {
                    DownloadInfo downloadInfo = task.getDownloadInfo();
                    if (downloadInfo != null && urls.contains(downloadInfo.getUrl())) {
                        downloadInfo.setUseBackupUrl(true);
                        downloadInfo.setBackupReady(true);
                        submitTask(task);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重启全部任务
     */
    public void restoreAllTasks() {
        List<Integer> taskIds = loadTaskIds();
        if (taskIds != null) {
            for (Integer taskId : taskIds) {
                restartTask(taskId);
            }
        }
    }

    /**
     * 删除任务
     *
     * @param taskId 任务ID
     */
    public void deleteTask(int taskId) {
        // 取消定时任务
        DownloadInfo info = taskStore.findInfo(taskId);
        if (info != null) {
            cancelAlarm(info);
        }

        // 触发任务移除事件
        onTaskRemoved(taskId);
        // 取消通知
        handler.post(new Runnable() {
            @Override
            public void run() {
                DownloadNotificationManager.getInstance().dismissNotification(taskId);
            }
        });
        // 判断主线程
        if (DownloadUtils2.isMainThread()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    deleteTaskRecord(taskId);
                }
            };
            Executor executor = activation.getDownloadWorkers();
            if (executor != null) {
                executor.execute(runnable);
            }
        } else {
            deleteTaskRecord(taskId);
        }
    }

    /**
     * 删除数据库中任务
     *
     * @param taskId 任务ID
     */
    private synchronized void deleteTaskRecord(int taskId) {
        try {
            DownloadInfo info = taskStore.findInfo(taskId);
            if (info != null) {
                DownloadUtils2.deleteTaskFiles(info);
            }
            try {
                taskStore.hasTask(taskId);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            updateTaskState(taskId, -4);
            if (waitingTasks.get(taskId) != null) {
                waitingTasks.remove(taskId);
            }
            if (pausedTasks.get(taskId) != null) {
                pausedTasks.remove(taskId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制开始下载
     *
     * @param taskId 任务ID
     */
    public synchronized void forceStartTask(int taskId) {
        DownloadTaskInfo task = runningTasks.get(taskId);
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            if (info != null) {
                info.setFileCheckEnabled(true);
                submitTask(task);
            }
        }
    }

    /**
     * 判断任务是否在运行或等待队列中
     *
     * @param taskId 任务ID
     */
    public synchronized boolean isTaskActive(int taskId) {
        if (taskId != 0
                && ((runningTasks != null && runningTasks.get(taskId) != null)
                || (waitingTasks != null && waitingTasks.get(taskId) != null))) {
            return true;
        }
        return false;
    }

    /**
     * 设置下载Chunk监听器
     *
     * @param taskId         下载任务ID
     * @param threadId       Chunk ID
     * @param handler        Handler
     * @param listenerType   Listener类型
     * @param isBackupThread 是否为备用连接
     */
    public synchronized void addSegmentListener(int taskId, int threadId, TaskListener2 handler,
                                                ListenerType listenerType, boolean isBackupThread) {
        DownloadTaskInfo task = runningTasks.get(taskId);
        // 从当前任务组中移除
        if (task != null) {
            task.removeTask(threadId, handler, listenerType, isBackupThread);
        }
    }

    /**
     * 派发Segment事件
     *
     * @param taskId         下载任务ID
     * @param chunkIndex     Segment索引
     * @param handler        派发Handler
     * @param listenerType   Segment类型
     * @param isBackupThread 是否备用线程
     */
    public synchronized void dispatchSegmentEvent(int taskId, int chunkIndex, TaskListener2 handler,
                                                  ListenerType listenerType, boolean isBackupThread) {
        // 当前任务
        DownloadTaskInfo task = runningTasks.get(taskId);
        // 添加到当前任务组
        if (task != null) {
            task.putTask(chunkIndex, handler, listenerType, isBackupThread);
            // 下载信息
            final DownloadInfo info = task.getDownloadInfo();
            // 派发事件
            if (info != null && !isTaskThrottled(taskId) &&
                    (listenerType == ListenerType.MAIN || (listenerType == ListenerType.NOTIFICATION))) {
                boolean listen = true;
                if (listenerType == ListenerType.NOTIFICATION && !info.isSaveCompleted()) {
                    listen = false;
                }
                if (listen) {
                    final TaskListener2 finalHandler = handler;
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (info != null && finalHandler != null) {
                                if (info.getStatusCode() == -3) {
                                    finalHandler.onCompleted(info);
                                } else if (info.getStatusCode() == -1) {
                                    finalHandler.onErrorOccurred(info, null);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 查询某一地址对应的下载任务
     *
     * @param url 地址
     * @return 任务信息列表
     */
    public List<DownloadInfo> findTasksByName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        List<Integer> taskIdList = loadTaskIds();
        List<DownloadInfo> infoList = new ArrayList<>();
        for (int taskId : taskIdList) {
            DownloadInfo info = getTaskInfo(taskId);
            if (info != null && url.equals(info.getUrl())) {
                infoList.add(info);
            }
        }
        return infoList;
    }

    /**
     * 通知结果
     *
     * @param msgType       消息类型
     * @param baseException 异常
     */
    private void notifyResult(int msgType, DownloadException baseException, DownloadTaskInfo task) {
        if (task != null) {
            final DownloadInfo info = task.getDownloadInfo();
            final SparseArray<TaskListener2> primaryListeners = task.getTasksByType(ListenerType.MAIN);
            final SparseArray<TaskListener2> secondaryListeners = task.getTasksByType(ListenerType.NOTIFICATION);
            boolean needBackup = task.isConfigEnabled();
            DownloadEventDispatcher.dispatchToListeners(msgType, primaryListeners, true, info, baseException);
            DownloadEventDispatcher.dispatchToListeners(msgType, secondaryListeners, needBackup, info, baseException);
        }
    }

    /**
     * 启动下载队列中的下一个任务
     *
     * @param taskId 当前任务ID
     */
    private void scheduleNext(int taskId) {
        if (pendingQueue.isEmpty()) {
            return;
        }
        synchronized (pendingQueue) {
            DownloadTaskInfo task1 = pendingQueue.getFirst();
            if (task1 != null && task1.getTaskId() == taskId) {
                pendingQueue.poll();
            }
            if (pendingQueue.isEmpty()) {
                return;
            }
            DownloadTaskInfo task2 = pendingQueue.getFirst();
            if (task2 != null) {
                DownloadTaskInfo task = task2;
                dispatchTask(task, true);
            }
        }
    }

    /**
     * 记录任务到各个队列
     *
     * @param downloadId 任务ID
     * @param msgId      状态
     */
    public synchronized void updateTaskState(int downloadId, int msgId) {
        DownloadTaskInfo taskImpl;
        switch (msgId) {
            case -6:
                taskImpl = runningTasks.get(downloadId);
                pausedTasks.put(downloadId, taskImpl);
                runningTasks.remove(downloadId);
                break;
            case -4:
                runningTasks.remove(downloadId);
                scheduleNext(downloadId);
                break;
            case -3:
                taskImpl = runningTasks.get(downloadId);
                pausedTasks.put(downloadId, taskImpl);
                runningTasks.remove(downloadId);
                scheduleNext(downloadId);
                break;
            case -1:
            case -7:
                taskImpl = runningTasks.get(downloadId);
                if (taskImpl != null) {
                    if (waitingTasks.get(downloadId) == null) {
                        waitingTasks.put(downloadId, taskImpl);
                    }
                    runningTasks.remove(downloadId);
                }
                scheduleNext(downloadId);
                break;
            case 7:
                taskImpl = runningTasks.get(downloadId);
                if (taskImpl != null) {
                    if (failedTasks.get(downloadId) == null) {
                        failedTasks.put(downloadId, taskImpl);
                    }
                    runningTasks.remove(downloadId);
                }
                scheduleNext(downloadId);
                break;
            case 8:
                // 保留在运行队列中，同时记录到重试队列
                taskImpl = runningTasks.get(downloadId);
                if (taskImpl != null && retryTasks.get(downloadId) == null) {
                    retryTasks.put(downloadId, taskImpl);
                }
                scheduleNext(downloadId);
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        int downloadId = msg.arg1;
        // 上报异常
        DownloadException baseException = msg.obj instanceof Exception ? (DownloadException) msg.obj : null;
        synchronized (DownloadEventListener.class) {
            DownloadTaskInfo task = runningTasks.get(downloadId);
            if (task == null) {
                return;
            }
            // 通知结果
            notifyResult(msg.what, baseException, task);
            // 记录任务状态
            updateTaskState(downloadId, msg.what);
        }
    }
}
