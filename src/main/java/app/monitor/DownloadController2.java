package app.monitor;

import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.common.ExecPolicy;
import com.ss.android.socialbase.downloader.common.ListenerType;
import com.ss.android.socialbase.downloader.common.HttpParser;
import com.ss.android.socialbase.downloader.common.DownloadState;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadController2 {
    private static final String TAG = DownloadController2.class.getSimpleName();

    private DownloadTaskInfo downloadConfig;
    private DownloadInfo taskInfo;

    private IJsonCallback chunkStrategy;
    private TaskEventListener listener;
    private SparseArray<TaskListener2> segmentsA;
    private SparseArray<TaskListener2> segmentsB;
    private SparseArray<TaskListener2> segmentsC;

    private boolean hasStarted = false;

    // Progress notification state
    private long minBytesPerInterval;
    private int retryInterval;
    private volatile long lastCheckTime = 0;
    private final AtomicLong bytesSinceCheck = new AtomicLong();
    private boolean firstCheckDone = false;

    private final Handler mainHandler;
    private final DownloadDao dbHelper;

    public DownloadController2(DownloadTaskInfo config, Handler handler) {
        downloadConfig = config;
        loadFromConfig();
        mainHandler = handler;
        dbHelper = activation.getTaskCache();
    }

    private void loadFromConfig() {
        if (downloadConfig != null) {
            taskInfo = downloadConfig.getDownloadInfo();
            segmentsA = downloadConfig.getTasksByType(ListenerType.MAIN);
            segmentsC = downloadConfig.getTasksByType(ListenerType.NOTIFICATION);
            segmentsB = downloadConfig.getTasksByType(ListenerType.SUB);
            listener = downloadConfig.getNotificationHandler();
            chunkStrategy = downloadConfig.getStatsReporter();
        }
    }

    public void start() {
        if (taskInfo.isSkipCheck()) {
            return;
        }
        taskInfo.setStatusCode(1);
        runOnExecutor();
    }

    private void runOnExecutor() {
        Executor executor = activation.getDownloadWorkers();
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    dbHelper.getInfoByPosition(taskInfo.getDownloadId());
                    dispatchStatus(1, null);
                }
            });
        }
    }

    public void pause() {
        if (taskInfo.isSkipCheck()) {
            taskInfo.markSkipCheck();
            return;
        }

        dbHelper.getDownloadInfo(taskInfo.getDownloadId());

        if (taskInfo.isResumed()) {
            dispatchStatus(6, null);
        }

        dispatchStatus(2, null);
    }

    public void updateFileInfo(long fileSize, String etag, String filename) {
        taskInfo.setTotalBytes(fileSize);
        taskInfo.setChecksum(etag);
        if (!TextUtils.isEmpty(filename) && TextUtils.isEmpty(taskInfo.getFileName())) {
            taskInfo.setFileName(filename);
        }

        try {
            dbHelper.findInfoByDetails(taskInfo.getDownloadId(), fileSize, etag, filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispatchStatus(3, null);

        minBytesPerInterval = taskInfo.calcChunkSize(fileSize);
        retryInterval = taskInfo.getChunkRetryCount();
        hasStarted = true;
    }

    public synchronized boolean onBytesRead(long bytesRead) {
        bytesSinceCheck.addAndGet(bytesRead);
        taskInfo.addDownloadedBytes(bytesRead);
        long now = SystemClock.uptimeMillis();
        return checkFinished(now, shouldNotify(now));
    }

    public void onPending() {
        dispatchStatus(-4, null);
    }

    public void cancel() {
        taskInfo.setStatusCode(-2);
        try {
            dbHelper.getInfoByChunkSize(taskInfo.getDownloadId(), taskInfo.getDownloadedBytes());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        dispatchStatus(-2, null);
    }

    public void deleteRecords() {
        taskInfo.setStatusCode(-7);
        try {
            dbHelper.getInfoAt(taskInfo.getDownloadId());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        dispatchStatus(-7, null);
    }

    public void handleError(DownloadException e, boolean isProgressRelated) {
        taskInfo.setPausedByUser(false);
        bytesSinceCheck.set(0);
        applyErrorState(e, isProgressRelated);
    }

    public void onFailed(DownloadException error) {
        taskInfo.setPausedByUser(false);
        handleFailure(error);
    }

    private void handleFailure(DownloadException error) {
        if (error != null && error.getCause() != null && error.getCause() instanceof SQLiteFullException) {
            try {
                dbHelper.hasTask(taskInfo.getDownloadId());
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        } else {
            try {
                dbHelper.findInfoBySize(taskInfo.getDownloadId(), taskInfo.getDownloadedBytes());
            } catch (SQLiteException e) {
                try {
                    dbHelper.hasTask(taskInfo.getDownloadId());
                } catch (SQLiteException e1) {
                    e1.printStackTrace();
                }
            }
        }
        dispatchStatus(-1, error);
    }

    public void startDownload() {
        taskInfo.setPausedByUser(false);

        if (!taskInfo.isChunked() && taskInfo.getDownloadedBytes() != taskInfo.getTotalBytes()) {
            DownloadLogger.logDebug(TAG, taskInfo.getDisplayName());
            onFailed(new DownloadException(1027,
                StringDecoder.decode("") + taskInfo.getVisibility()));
            return;
        }

        if (taskInfo.getDownloadedBytes() <= 0) {
            DownloadLogger.logDebug(TAG, taskInfo.getDisplayName());
            onFailed(new DownloadException(1026,
                StringDecoder.decode("") + taskInfo.getVisibility()));
            return;
        }

        if (!taskInfo.isChunked() && taskInfo.getTotalBytes() <= 0) {
            DownloadLogger.logDebug(TAG, taskInfo.getDisplayName());
            onFailed(new DownloadException(1044,
                StringDecoder.decode("") + taskInfo.getVisibility()));
            return;
        }

        DownloadLogger.logDebug(TAG, taskInfo.getFileName() + StringDecoder.decode(""));

        IJsonCallback provider = chunkStrategy;
        if (downloadConfig != null) {
            provider = downloadConfig.getStatsReporter();
        }

        if (taskInfo.isMultiPart()) {
            DownloadUtils2.startDownload(taskInfo, provider, new TaskStateListener() {
                @Override
                public void onComplete() {
                    onSegmentsReady();
                }

                @Override
                public void onFailed(final DownloadException e) {
                    DownloadLogger.logDebug(TAG,
                        StringDecoder.decode("") + (e != null ? e.getDescription() : ""));
                    DownloadController2.this.onFailed(e);
                }
            });
        } else {
            DownloadUtils2.startDownload(taskInfo, new TaskStateListener() {
                @Override
                public void onComplete() {
                    onSegmentsReady();
                }

                @Override
                public void onFailed(final DownloadException e) {
                    DownloadLogger.logDebug(TAG,
                        StringDecoder.decode("") + (e != null ? e.getDescription() : ""));
                    DownloadController2.this.onFailed(e);
                }
            });
        }
    }

    private void onSegmentsReady() {
        try {
            DownloadLogger.logDebug(TAG,
                StringDecoder.decode(""));

            HttpParser result = taskInfo.createRequest();

            if (result != HttpParser.VALID) {
                String reason = "";
                if (result == HttpParser.FILE_MISSING) {
                    reason = StringDecoder.decode("");
                } else if (result == HttpParser.HASH_FAILED) {
                    reason = StringDecoder.decode("");
                } else if (result == HttpParser.MISMATCH) {
                    reason = StringDecoder.decode("");
                }

                onFailed(new DownloadException(1034, reason));
                DownloadUtils2.deleteTaskFiles(taskInfo);
                return;
            }

            taskInfo.setRetryEnabled(false);
            dispatchStatus(-3, null);
            dbHelper.findInfoWithSize(taskInfo.getDownloadId(), taskInfo.getTotalBytes());
            dbHelper.clearChunks(taskInfo.getDownloadId());
        } catch (Throwable e) {
            onFailed(new DownloadException(1008,
                DownloadUtils2.buildErrorMessage(e,
                    StringDecoder.decode(""))));
        }
    }

    public void restart() {
        DownloadLogger.logDebug(TAG,
            StringDecoder.decode(""));
        dispatchStatus(-3, null);
        dbHelper.findInfoWithSize(taskInfo.getDownloadId(), taskInfo.getTotalBytes());
        dbHelper.clearChunks(taskInfo.getDownloadId());
    }

    public void updateUrl(String newUrl) throws DownloadException {
        DownloadLogger.logDebug(TAG, StringDecoder.decode("")
            + newUrl + StringDecoder.decode("") + taskInfo.getFileName());
        dbHelper.insertInfo(taskInfo);
        DownloadUtils2.renameTempFile(taskInfo, newUrl);
        dispatchStatus(-3, null);
    }

    private boolean checkFinished(long uptimeMillis, boolean needUpdate) {
        long downloaded = taskInfo.getDownloadedBytes();
        long total = taskInfo.getTotalBytes();

        if (downloaded == total) {
            try {
                dbHelper.getInfoBySize(taskInfo.getDownloadId(), taskInfo.getDownloadedBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        if (hasStarted) {
            hasStarted = false;
            taskInfo.setStatusCode(4);
        }

        boolean short_retry = taskInfo.isAutoRetry() && needUpdate;
        dispatchStatusNotify(4, null, short_retry);

        return needUpdate;
    }

    // Throttles progress updates by downloaded bytes and elapsed time
    private boolean shouldNotify(long uptimeMillis) {
        if (!firstCheckDone) {
            firstCheckDone = true;
            return true;
        }
        long elapsed = uptimeMillis - lastCheckTime;
        boolean needUpdate = (bytesSinceCheck.get() >= minBytesPerInterval) || (elapsed >= retryInterval);
        if (needUpdate) {
            lastCheckTime = uptimeMillis;
            bytesSinceCheck.set(0L);
        }
        return needUpdate;
    }

    private void applyErrorState(DownloadException error, boolean isProgressRelated) {
        dbHelper.getLastInfo(taskInfo.getDownloadId());
        dispatchStatus(isProgressRelated ? 7 : 5, error);
    }

    private void dispatchStatus(int status, DownloadException error) {
        dispatchStatusNotify(status, error, true);
    }

    public void onQueued() {
        taskInfo.setStatusCode(8);
        taskInfo.setStatus(com.ss.android.socialbase.downloader.common.Status.QUEUED);
        DownloadEventListener sql = activation.getSqlProvider();
        if (sql != null) {
            sql.updateTaskState(taskInfo.getDownloadId(), 8);
        }
    }

    private void dispatchStatusNotify(int status, DownloadException error, boolean notifyUI) {
        if (taskInfo.getStatusCode() == -3 && status == 4) {
            return;
        }

        loadFromConfig();

        if (DownloadStatus.isWaitingStatus(status)) {
            taskInfo.updateElapsedTime();
        }

        boolean shouldReport = false;
        IJsonCallback provider = chunkStrategy;
        if (provider != null && provider instanceof DefaultSegmentProvider) {
            int[] nums = ((DefaultSegmentProvider) provider).getSegments();
            if (nums != null && nums.length > 0) {
                for (int i = 0; i < nums.length; i++) {
                    if (status == nums[i]) {
                        shouldReport = true;
                        break;
                    }
                }
            }
        }

        if (DownloadStatus.needsRetry(status) || shouldReport) {
            try {
                if (listener != null) {
                    listener.onEvent(taskInfo, error, status);
                }
            } catch (Throwable e) {
            }
            SegmentErrorReporter.reportStats(chunkStrategy, taskInfo, error, status);
        }

        // Some transient statuses are stored as a different status code
        if (status == 6) {
            taskInfo.setStatusCode(2);
        } else if (status == -6) {
            taskInfo.setStatusCode(-3);
        } else {
            taskInfo.setStatusCode(status);
        }

        if (taskInfo.getStatusCode() == -3 ||
            taskInfo.getStatusCode() == -1) {
            if (taskInfo.getState() == DownloadState.RUNNING) {
                taskInfo.setState(DownloadState.STOPPED);
            }
            if (taskInfo.getStatus() == com.ss.android.socialbase.downloader.common.Status.WAITING) {
                taskInfo.setStatus(com.ss.android.socialbase.downloader.common.Status.STOPPED);
            }
            if (taskInfo.getVisibility() == ExecPolicy.PENDING) {
                taskInfo.setVisibility(ExecPolicy.STOPPED);
            }
        }

        DownloadEventDispatcher.dispatchToListeners(status, segmentsB, true, taskInfo, error);

        if (status == -4) {
            return;
        }

        if (!notifyUI ||
            ((segmentsA == null || segmentsA.size() <= 0) &&
             (segmentsC == null || segmentsC.size() <= 0 ||
              !taskInfo.isSaveCompleted())) ||
            mainHandler == null) {
            DownloadEventListener sql = activation.getSqlProvider();
            if (sql != null) {
                sql.updateTaskState(taskInfo.getDownloadId(), status);
            }
        } else {
            mainHandler.obtainMessage(status, taskInfo.getDownloadId(), 0, error).sendToTarget();
        }
    }
}
