package app.monitor;

import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.a.b;
import com.ss.android.socialbase.downloader.a.h;
import com.ss.android.socialbase.downloader.a.i;
import com.ss.android.socialbase.downloader.a.j;
import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.exception.g;
import com.ss.android.socialbase.downloader.model.c;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadController2 {
    private static final String TAG = DownloadController2.class.getSimpleName();

    private DownloadTaskInfo downloadConfig;
    private c taskInfo;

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
            segmentsA = downloadConfig.getTasksByType(h.a);
            segmentsC = downloadConfig.getTasksByType(h.c);
            segmentsB = downloadConfig.getTasksByType(h.b);
            listener = downloadConfig.getNotificationHandler();
            chunkStrategy = downloadConfig.getStatsReporter();
        }
    }

    public void start() {
        if (taskInfo.cwm()) {
            return;
        }
        taskInfo.ccc(1);
        runOnExecutor();
    }

    private void runOnExecutor() {
        Executor executor = activation.getDownloadWorkers();
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    dbHelper.getInfoByPosition(taskInfo.cca());
                    dispatchStatus(1, null);
                }
            });
        }
    }

    public void pause() {
        if (taskInfo.cwm()) {
            taskInfo.cww();
            return;
        }

        dbHelper.getDownloadInfo(taskInfo.cca());

        if (taskInfo.cis()) {
            dispatchStatus(6, null);
        }

        dispatchStatus(2, null);
    }

    public void updateFileInfo(long fileSize, String etag, String filename) {
        taskInfo.ccm(fileSize);
        taskInfo.cco(etag);
        if (!TextUtils.isEmpty(filename) && TextUtils.isEmpty(taskInfo.ccs())) {
            taskInfo.ccm(filename);
        }

        try {
            dbHelper.findInfoByDetails(taskInfo.cca(), fileSize, etag, filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispatchStatus(3, null);

        minBytesPerInterval = taskInfo.ccw(fileSize);
        retryInterval = taskInfo.cwb();
        hasStarted = true;
    }

    public synchronized boolean onBytesRead(long bytesRead) {
        bytesSinceCheck.addAndGet(bytesRead);
        taskInfo.cco(bytesRead);
        long now = SystemClock.uptimeMillis();
        return checkFinished(now, shouldNotify(now));
    }

    public void onPending() {
        dispatchStatus(-4, null);
    }

    public void cancel() {
        taskInfo.ccc(-2);
        try {
            dbHelper.getInfoByChunkSize(taskInfo.cca(), taskInfo.cmi());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        dispatchStatus(-2, null);
    }

    public void deleteRecords() {
        taskInfo.ccc(-7);
        try {
            dbHelper.getInfoAt(taskInfo.cca());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        dispatchStatus(-7, null);
    }

    public void handleError(a e, boolean isProgressRelated) {
        taskInfo.ccm(false);
        bytesSinceCheck.set(0);
        applyErrorState(e, isProgressRelated);
    }

    public void onFailed(a error) {
        taskInfo.ccm(false);
        handleFailure(error);
    }

    private void handleFailure(a error) {
        if (error != null && error.getCause() != null && error.getCause() instanceof SQLiteFullException) {
            try {
                dbHelper.hasTask(taskInfo.cca());
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        } else {
            try {
                dbHelper.findInfoBySize(taskInfo.cca(), taskInfo.cmi());
            } catch (SQLiteException e) {
                try {
                    dbHelper.hasTask(taskInfo.cca());
                } catch (SQLiteException e1) {
                    e1.printStackTrace();
                }
            }
        }
        dispatchStatus(-1, error);
    }

    public void startDownload() {
        taskInfo.ccm(false);

        if (!taskInfo.cmc() && taskInfo.cmi() != taskInfo.cma()) {
            DownloadLogger.logDebug(TAG, taskInfo.ccw());
            onFailed(new g(1027,
                StringDecoder.decode("") + taskInfo.cmf()));
            return;
        }

        if (taskInfo.cmi() <= 0) {
            DownloadLogger.logDebug(TAG, taskInfo.ccw());
            onFailed(new g(1026,
                StringDecoder.decode("") + taskInfo.cmf()));
            return;
        }

        if (!taskInfo.cmc() && taskInfo.cma() <= 0) {
            DownloadLogger.logDebug(TAG, taskInfo.ccw());
            onFailed(new g(1044,
                StringDecoder.decode("") + taskInfo.cmf()));
            return;
        }

        DownloadLogger.logDebug(TAG, taskInfo.ccs() + StringDecoder.decode(""));

        IJsonCallback provider = chunkStrategy;
        if (downloadConfig != null) {
            provider = downloadConfig.getStatsReporter();
        }

        if (taskInfo.cmo()) {
            DownloadUtils2.startSegmented(taskInfo, provider, new TaskStateListener() {
                @Override
                public void onComplete() {
                    onSegmentsReady();
                }

                @Override
                public void onFailed(final a e) {
                    DownloadLogger.logDebug(TAG,
                        StringDecoder.decode("") + (e != null ? e.b() : ""));
                    DownloadController2.this.onFailed(e);
                }
            });
        } else {
            DownloadUtils2.startSimple(taskInfo, new TaskStateListener() {
                @Override
                public void onComplete() {
                    onSegmentsReady();
                }

                @Override
                public void onFailed(final a e) {
                    DownloadLogger.logDebug(TAG,
                        StringDecoder.decode("") + (e != null ? e.b() : ""));
                    DownloadController2.this.onFailed(e);
                }
            });
        }
    }

    private void onSegmentsReady() {
        try {
            DownloadLogger.logDebug(TAG,
                StringDecoder.decode(""));

            i result = taskInfo.cit();

            if (result != i.a) {
                String reason = "";
                if (result == i.b) {
                    reason = StringDecoder.decode("");
                } else if (result == i.c) {
                    reason = StringDecoder.decode("");
                } else if (result == i.d) {
                    reason = StringDecoder.decode("");
                }

                onFailed(new a(1034, reason));
                DownloadUtils2.deleteTaskFiles(taskInfo);
                return;
            }

            taskInfo.ccw(false);
            dispatchStatus(-3, null);
            dbHelper.findInfoWithSize(taskInfo.cca(), taskInfo.cma());
            dbHelper.clearChunks(taskInfo.cca());
        } catch (Throwable e) {
            onFailed(new a(1008,
                DownloadUtils2.buildErrorMessage(e,
                    StringDecoder.decode(""))));
        }
    }

    public void restart() {
        DownloadLogger.logDebug(TAG,
            StringDecoder.decode(""));
        dispatchStatus(-3, null);
        dbHelper.findInfoWithSize(taskInfo.cca(), taskInfo.cma());
        dbHelper.clearChunks(taskInfo.cca());
    }

    public void updateUrl(String newUrl) throws a {
        DownloadLogger.logDebug(TAG, StringDecoder.decode("")
            + newUrl + StringDecoder.decode("") + taskInfo.ccs());
        dbHelper.insertInfo(taskInfo);
        DownloadUtils2.renameTempFile(taskInfo, newUrl);
        dispatchStatus(-3, null);
    }

    private boolean checkFinished(long uptimeMillis, boolean needUpdate) {
        long downloaded = taskInfo.cmi();
        long total = taskInfo.cma();

        if (downloaded == total) {
            try {
                dbHelper.getInfoBySize(taskInfo.cca(), taskInfo.cmi());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        if (hasStarted) {
            hasStarted = false;
            taskInfo.ccc(4);
        }

        boolean short_retry = taskInfo.cwq() && needUpdate;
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

    private void applyErrorState(a error, boolean isProgressRelated) {
        dbHelper.getLastInfo(taskInfo.cca());
        dispatchStatus(isProgressRelated ? 7 : 5, error);
    }

    private void dispatchStatus(int status, a error) {
        dispatchStatusNotify(status, error, true);
    }

    public void onQueued() {
        taskInfo.ccc(8);
        taskInfo.ccc(com.ss.android.socialbase.downloader.a.a.b);
        DownloadEventListener sql = activation.getSqlProvider();
        if (sql != null) {
            sql.updateTaskState(taskInfo.cca(), 8);
        }
    }

    private void dispatchStatusNotify(int status, a error, boolean notifyUI) {
        if (taskInfo.ccj() == -3 && status == 4) {
            return;
        }

        loadFromConfig();

        if (DownloadStatus.isWaitingStatus(status)) {
            taskInfo.cob();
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
            taskInfo.ccc(2);
        } else if (status == -6) {
            taskInfo.ccc(-3);
        } else {
            taskInfo.ccc(status);
        }

        if (taskInfo.ccj() == -3 ||
            taskInfo.ccj() == -1) {
            if (taskInfo.cwc() == j.c) {
                taskInfo.ccc(j.d);
            }
            if (taskInfo.cwo() == com.ss.android.socialbase.downloader.a.a.d) {
                taskInfo.ccc(com.ss.android.socialbase.downloader.a.a.e);
            }
            if (taskInfo.cmf() == b.c) {
                taskInfo.ccc(b.d);
            }
        }

        DownloadEventDispatcher.dispatchToListeners(status, segmentsB, true, taskInfo, error);

        if (status == -4) {
            return;
        }

        if (!notifyUI ||
            ((segmentsA == null || segmentsA.size() <= 0) &&
             (segmentsC == null || segmentsC.size() <= 0 ||
              !taskInfo.cme())) ||
            mainHandler == null) {
            DownloadEventListener sql = activation.getSqlProvider();
            if (sql != null) {
                sql.updateTaskState(taskInfo.cca(), status);
            }
        } else {
            mainHandler.obtainMessage(status, taskInfo.cca(), 0, error).sendToTarget();
        }
    }
}
