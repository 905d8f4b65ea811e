package com.ss.android.socialbase.downloader.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.common.Status;
import com.ss.android.socialbase.downloader.constants.RunState;
import com.ss.android.socialbase.downloader.exception.DefaultDownloadException;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.exception.FileExistsException;
import com.ss.android.socialbase.downloader.exception.FileSizeException;
import com.ss.android.socialbase.downloader.exception.HandleResult;
import com.ss.android.socialbase.downloader.exception.HttpStatusException;
import com.ss.android.socialbase.downloader.exception.RangeException;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.network.CacheFileWriter;

import app.monitor.AbstractSelectable;
import app.monitor.activation;
import app.monitor.CacheManager;
import app.monitor.CacheSizes;
import app.monitor.ResponseCodeHandler;
import app.monitor.TrafficMonitor;
import app.monitor.DownloadDao;
import app.monitor.DownloadController2;
import app.monitor.DownloadFile;
import app.monitor.DownloadLogger;
import app.monitor.DownloadTaskInfo;
import app.monitor.DownloadUtils2;
import app.monitor.CallbackDispatcher;
import app.monitor.HttpResponse2;
import app.monitor.TaskConditionChecker;
import app.monitor.DownloadRunnable;
import app.monitor.DownloadConfig2;
import app.monitor.SegmentErrorReporter;
import app.monitor.ChunkIndexResolver;
import app.monitor.SpeedMonitor;
import app.monitor.StringDecoder;
import app.monitor.StringTable;
import app.monitor.SegmentDownloader;
import app.monitor.SpeedCalculator;
import app.monitor.TaskCallback;
import app.monitor.TaskExecutor;
import app.monitor.SegmentTask;
import app.monitor.ReadyCheck;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

public class DownloadTaskRunner implements SpeedCalculator, Runnable {
    private final DownloadTaskInfo taskConfig;
    private DownloadInfo downloadInfo;
    private ChunkIndexResolver sizeProvider;
    private CallbackDispatcher headerHandler;
    private TaskConditionChecker networkWaiter;
    private DownloadConfig2 retryPolicy;
    private boolean resumable;
    private boolean rangeAccepted;
    private boolean lengthUnknown;
    private final DownloadDao downloadStore;
    private final ChunkIndexResolver defaultSizeProvider;
    private final ResponseCodeHandler interceptor;
    private final DownloadController2 dispatcher;
    private HttpResponse2 connection;
    private DownloadRunnable responseHandle;
    private String errorMessage;
    private boolean resumeSupported;
    private AlarmManager alarmManager;
    private AtomicInteger retryCount;
    private boolean singleChunk;
    private final AtomicBoolean isRunning;
    private volatile DownloadException lastException;
    private volatile boolean cleaned = false;
    private final ArrayList<SegmentTask> chunkTasks = new ArrayList<>();
    private SegmentDownloader subTask;
    private volatile RunState status = RunState.READY;
    private volatile int pendingWaits = 5;
    private boolean retryScheduled = false;
    private static final String TAG = DownloadTaskRunner.class.getSimpleName();
    private boolean fallbackOnly = false;

    public DownloadTaskRunner(DownloadTaskInfo config, Handler handler) {
        this.taskConfig = config;
        if (config != null) {
            downloadInfo = config.getDownloadInfo();
            sizeProvider = config.getIoHandler();
            headerHandler = config.getNetworkMonitor();
            networkWaiter = config.getErrorListener();
            if (config.getRetryPolicy() != null) {
                retryPolicy = config.getRetryPolicy();
            } else {
                retryPolicy = activation.getDefaultRetryPolicy();
            }
        }
        resetRetryCount();
        downloadStore = activation.getTaskCache();
        defaultSizeProvider = activation.getIoHandler();
        interceptor = activation.getEventBus();
        dispatcher = new DownloadController2(config, handler);
        alarmManager = activation.getAlarmManager();
        isRunning = new AtomicBoolean(true);
    }

    private void resetRetryCount() {
        if (downloadInfo == null) {
            return;
        }
        int remaining = downloadInfo.getMaxThreads() - downloadInfo.getActiveThreads();
        if (remaining < 0) remaining = 0;
        if (retryCount == null) {
            retryCount = new AtomicInteger(remaining);
        } else {
            retryCount.set(remaining);
        }
    }

    public void cancel() {
        status = RunState.CANCELED;
        if (subTask != null) {
            subTask.cancel();
        } else {
            releaseAll();
            status = RunState.CANCELED;
            finishDownload();
        }
        try {
            ArrayList<SegmentTask> copy = (ArrayList<SegmentTask>) chunkTasks.clone();
            for (SegmentTask task : copy) {
                if (task != null) task.cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        status = RunState.PAUSED;
        if (subTask != null) {
            subTask.stop();
        } else {
            releaseAll();
            status = RunState.PAUSED;
            finishDownload();
        }
        try {
            ArrayList<SegmentTask> copy = (ArrayList<SegmentTask>) chunkTasks.clone();
            for (SegmentTask task : copy) {
                if (task != null) task.pause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public DownloadTaskInfo getConfig() {
        return taskConfig;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        boolean intercepted = false;
        try {
            ReadyCheck guard = taskConfig.getTaskInterceptor();
            intercepted = guard != null && guard.check();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (intercepted) {
            dispatcher.onQueued();
            return;
        }
        if (!checkDownloadable()) {
            SegmentErrorReporter.reportStats(taskConfig.getStatsReporter(), downloadInfo, new DownloadException(
                    1003,
                    StringDecoder.decode("")),
                    downloadInfo != null ? downloadInfo.getStatusCode() : 0);
            return;
        }
        // Runs the download again as long as finishDownload() asked for another attempt
        while (true) {
            runDownload();
            if (!retryScheduled) {
                return;
            }
            if (pendingWaits > 0) {
                pendingWaits--;
                continue;
            }
            if (downloadInfo.getDownloadedBytes() != downloadInfo.getTotalBytes()) {
                DownloadLogger.logDebug(TAG, downloadInfo.getResponseText());
                dispatcher.onFailed(new DownloadException(1027,
                        StringDecoder.decode("")
                                + downloadInfo.getVisibility()));
                return;
            }
            if (downloadInfo.getDownloadedBytes() <= 0) {
                DownloadLogger.logDebug(TAG, downloadInfo.getResponseText());
                dispatcher.onFailed(new DownloadException(1026,
                        StringDecoder.decode("")
                                + downloadInfo.getVisibility()));
                return;
            }
            if (downloadInfo.getTotalBytes() <= 0) {
                break;
            }
        }
        DownloadLogger.logDebug(TAG, downloadInfo.getResponseText());
        dispatcher.onFailed(new DownloadException(1044,
                StringDecoder.decode("")
                        + downloadInfo.getVisibility()));
    }

    private void runDownload() {
        try {
            status = RunState.READY;
            downloadInfo.markStartTime();
            boolean idempotent = false;
            try {
                restoreFromDb();
            } catch (FileExistsException e) {
                DownloadLogger.logDebug(TAG, StringDecoder.decode("") + e.getFilePath());
                errorMessage = e.getFilePath();
                idempotent = true;
            }
            if (!retryScheduled) {
                dispatcher.pause();
            }
            retryScheduled = false;
            if (checkInterrupted()) {
                return;
            }
            if (!TextUtils.isEmpty(errorMessage) && idempotent) {
                if (errorMessage.equals(downloadInfo.getTargetPath())) {
                    status = RunState.FINISHED;
                } else {
                    status = RunState.ERROR_MESSAGE;
                }
                return;
            }
            TrafficMonitor.getInstance().cancelSample();
            while (!checkInterrupted()) {
                List<DownloadChunk2> segments = null;
                try {
                    checkFileState();
                    checkParams();
                    checkUrlAndPermission();
                    segments = downloadStore.getChunks(downloadInfo.getDownloadId());
                    updateTotalSize(segments);
                    final String targetUrl = downloadInfo.getCurrentUrl();
                    if (checkInterrupted()) return;
                    long startOffset = 0;
                    if (resumable) {
                        if (downloadInfo.getChunkCount() == 1) {
                            startOffset = downloadInfo.getDownloadedBytes();
                        } else if (segments != null && segments.size() > 1) {
                            long minStart = findMinStart(segments);
                            if (minStart < 0) minStart = 0;
                            startOffset = minStart;
                        }
                    }
                    DownloadChunk2 firstSegment = createSegment(startOffset);
                    List<DownloadChunk> headers = buildRequests(firstSegment);
                    if (!fallbackOnly && downloadInfo.isPaused()) {
                        try {
                            connection = activation.fetchRaw(targetUrl, headers);
                        } catch (Throwable t) {
                            downloadInfo.setSourceUrl(DownloadUtils2.throwableToString(t));
                        }
                    }
                    if (connection == null) {
                        openConnection(targetUrl, headers);
                        handleResponse(responseHandle, startOffset);
                    } else {
                        try {
                            handleResponse(connection, startOffset);
                        } catch (Throwable t) {
                            fallbackOnly = true;
                            openConnection(targetUrl, headers);
                            handleResponse(responseHandle, startOffset);
                        }
                    }
                    if (checkInterrupted()) return;
                    long totalBytes = downloadInfo.getTotalBytes();
                    checkFileSpace(totalBytes, downloadInfo.getFilePath(), downloadInfo.getEncodedFileName());
                    int chunkCount = countSegments(totalBytes, segments);
                    if (checkInterrupted()) return;
                    if (chunkCount <= 0) {
                        throw new DownloadException(1032,
                                StringDecoder.decode(""));
                    }
                    singleChunk = chunkCount == 1;
                    if (singleChunk) {
                        openConnection(targetUrl, headers);
                        if (checkInterrupted()) return;
                        resumeFromSegment(firstSegment, responseHandle);
                        break;
                    }
                    closeConnection();
                    if (checkInterrupted()) return;
                    if (resumable) {
                        verifySegments(chunkCount, segments);
                    } else {
                        splitSegments(totalBytes, chunkCount);
                    }
                    break;
                } catch (DownloadException e) {
                    if (status == RunState.CANCELED) {
                        break;
                    }
                    if (e.getErrorCode() == 1025 || e.getErrorCode() == 1009) {
                        status = RunState.FINISHED;
                        break;
                    }
                    if (shouldRetryOnError(e)) {
                        if (DownloadUtils2.isCanceledError(e)) {
                            resetToStart();
                        }
                        if (handleException(e, 0) == HandleResult.HANDLED) {
                            break;
                        }
                        continue;
                    }
                    onError(e);
                    break;
                } catch (RetryException re) {
                    DownloadLogger.logDebug(TAG, StringDecoder.decode("") + re.getReason());
                    if (status == RunState.CANCELED) {
                        break;
                    }
                    if (retryCount != null && retryCount.get() > 0) {
                        downloadInfo.setChunkRetryCount(retryCount.decrementAndGet());
                        downloadInfo.setStatusCode(5);
                        continue;
                    }
                    if (retryCount != null) {
                        if (downloadInfo.moveToNextUrl()) {
                            downloadInfo.setStatusCode(5);
                            retryCount.set(downloadInfo.getMaxThreads());
                            continue;
                        }
                        onError(new DownloadException(1018,
                                String.format(StringDecoder.decode(""), String.valueOf(downloadInfo.getMaxThreads()), re.getReason())));
                    } else {
                        onError(new DownloadException(1043,
                                StringDecoder.decode("")
                                        + re.getReason()));
                    }
                    break;
                } catch (Throwable t) {
                    if (status != RunState.CANCELED) {
                        onError(new DownloadException(1045, t));
                    }
                    break;
                } finally {
                    releaseAll();
                }
            }
        } finally {
            finishDownload();
        }
    }

    private void finishDownload() {
        boolean shouldRetry = status != RunState.CANCELED && status != RunState.PAUSED;
        boolean finishChecked = false;
        boolean exceptionThrown = false;
        try {
            finishChecked = handleStatus();
        } catch (Exception e) {
            if (e instanceof DownloadException) {
                dispatcher.onFailed((DownloadException) e);
            } else {
                dispatcher.onFailed(new DownloadException(1046, e));
            }
            exceptionThrown = true;
            finishChecked = true;
        }
        if (!finishChecked && !exceptionThrown) {
            retryScheduled = true;
            DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
        } else {
            isRunning.set(false);
            if (shouldRetry) {
                try {
                    CacheManager cacheManager = activation.getCacheManager();
                    if (cacheManager != null) {
                        cacheManager.markTaskFinished(downloadInfo.getDownloadId());
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    SegmentErrorReporter.reportStats(taskConfig.getStatsReporter(), downloadInfo, new DownloadException(
                            1014,
                            DownloadUtils2.buildErrorMessage(t,
                                    StringDecoder.decode(""))),
                            downloadInfo != null ? downloadInfo.getStatusCode() : 0);
                }
            }
        }
    }

    private void openConnection(String url, List<DownloadChunk> headers) throws DownloadException, RetryException {
        if (responseHandle != null) {
            return;
        }
        try {
            responseHandle = activation.fetchResponse(
                    downloadInfo.isAllowMobileData(),
                    downloadInfo.getChunkPos(),
                    url,
                    headers);
        } catch (DownloadException e) {
            throw e;
        } catch (Throwable t) {
            if (DownloadUtils2.isRangeNotSatisfiable(t)) {
                markFailed("", StringDecoder.decode(""));
            } else if (DownloadUtils2.isPreconditionFailed(t)) {
                markFailed("", StringDecoder.decode(""));
            } else {
                DownloadUtils2.rethrowAsDownloadException(t, StringDecoder.decode(""));
            }
        } finally {
            recordStatusCode(responseHandle);
        }
        if (responseHandle == null) {
            throw new DownloadException(1022,
                    new IOException(StringDecoder.decode("")));
        }
    }

    private void closeResponse() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    private void closeConnection() {
        if (responseHandle != null) {
            responseHandle.close();
            responseHandle = null;
        }
    }

    private void releaseAll() {
        closeResponse();
        closeConnection();
    }

    private int countSegments(long totalBytes, List<DownloadChunk2> existing) {
        int count = 1;
        if (canDownload()) {
            if (resumable) {
                if (existing != null) {
                    count = existing.size();
                } else {
                    count = downloadInfo.getChunkCount();
                }
            } else {
                if (sizeProvider != null) {
                    count = sizeProvider.resolveIndex(totalBytes);
                } else {
                    count = defaultSizeProvider.resolveIndex(totalBytes);
                }
                CacheFileWriter speed = SpeedMonitor.getInstance().getSpeedLevel();
                DownloadLogger.logDebug(TAG, String.format(StringDecoder.decode(""), speed.name()));
                downloadInfo.setExtra(speed.name());
                if (interceptor != null) {
                    count = interceptor.handleResponseCode(count, speed);
                }
            }
            if (count <= 0) {
                count = 1;
            }
        }
        if (DownloadLogger.isLoggable()) {
            DownloadLogger.logDebug(TAG, String.format(
                    StringDecoder.decode(""),
                    String.valueOf(count),
                    downloadInfo.getFileName(),
                    String.valueOf(totalBytes)));
        }
        return count;
    }

    private DownloadChunk2 createSegment(long offset) {
        return new DownloadChunk2.Builder(downloadInfo.getDownloadId())
                .withChunkIndex(-1)
                .withStartOffset(0)
                .withLastUpdate(offset)
                .withCurrentBytes(offset)
                .withEndOffset(0)
                .withTimeoutMillis(downloadInfo.getTotalBytes() - offset)
                .build();
    }

    private List<DownloadChunk> buildRequests(DownloadChunk2 segment) {
        return DownloadUtils2.buildRequestHeaders(
                downloadInfo.getChunks(),
                downloadInfo.getChecksum(),
                segment
        );
    }

    private void dispatchByStatus() throws DownloadException {
        if (subTask == null) return;
        if (status == RunState.PAUSED) {
            downloadInfo.setStatusCode(-4);
            subTask.stop();
        } else if (status == RunState.CANCELED) {
            downloadInfo.setStatusCode(-2);
            subTask.cancel();
        } else {
            subTask.download();
        }
    }

    private long findMinStart(List<DownloadChunk2> segments) {
        long min = -1;
        if (!resumable || segments == null || segments.isEmpty()) {
            return min;
        }
        for (DownloadChunk2 segment : segments) {
            if (segment == null) continue;
            if (!(segment.getStartOffset() <= segment.getEndOffset() || segment.getEndOffset() == 0)) continue;
            if (min == -1 || min > segment.getStartOffset()) {
                min = segment.getStartOffset();
            }
        }
        return min;
    }

    private boolean isPausedOrCanceled() {
        return status == RunState.PAUSED || status == RunState.CANCELED;
    }

    private boolean checkInterrupted() {
        if (isPausedOrCanceled() || downloadInfo.getStatusCode() == -2) {
            if (!isPausedOrCanceled()) {
                if (downloadInfo.getStatusCode() == -2) {
                    status = RunState.CANCELED;
                } else if (downloadInfo.getStatusCode() == -4) {
                    status = RunState.PAUSED;
                }
            }
            return true;
        }
        return false;
    }

    private boolean handleStatus() {
        TrafficMonitor.getInstance().release();
        if (status == RunState.ERROR) {
            dispatcher.onFailed(lastException);
        } else if (status == RunState.PAUSED) {
            dispatcher.cancel();
        } else if (status == RunState.CANCELED) {
            dispatcher.onPending();
        } else if (status == RunState.FINISHED) {
            dispatcher.restart();
        } else if (status == RunState.ERROR_MESSAGE) {
            try {
                dispatcher.updateUrl(errorMessage);
            } catch (DownloadException e) {
                dispatcher.onFailed(e);
            }
        } else if (status == RunState.FATAL) {
            dispatcher.handleError(lastException, false);
            return false;
        } else if (status == RunState.WAITING) {
            return true;
        } else if (status == RunState.RETRY_SCHEDULED && !isAllChunksFinished()) {
            DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
            scheduleAlarmRetry();
            return status == RunState.RETRY_SCHEDULED;
        } else {
            try {
                if (!prepareResume()) {
                    return false;
                }
                dispatcher.startDownload();
            } catch (Throwable t) {
                onError(new DownloadException(1008,
                        DownloadUtils2.buildErrorMessage(t,
                                StringDecoder.decode(""))));
            }
        }
        return true;
    }

    private boolean isAllChunksFinished() {
        if (downloadInfo.getChunkCount() <= 1) {
            return downloadInfo.getDownloadedBytes() > 0
                    && downloadInfo.getDownloadedBytes() == downloadInfo.getTotalBytes();
        }
        List<DownloadChunk2> segments = downloadStore.getChunks(downloadInfo.getDownloadId());
        if (segments == null || segments.size() <= 1) {
            return false;
        }
        for (DownloadChunk2 segment : segments) {
            if (segment == null || !segment.isStalled()) {
                return false;
            }
        }
        return true;
    }

    private boolean prepareResume() {
        if (downloadInfo.hasValidTotal()) {
            downloadInfo.setTotalBytes(downloadInfo.getDownloadedBytes());
        }
        if (downloadInfo.getDownloadedBytes() <= 0 || !downloadInfo.isDirty()
                && (downloadInfo.getTotalBytes() <= 0 || downloadInfo.getDownloadedBytes() != downloadInfo.getTotalBytes())) {
            downloadInfo.setStatus(Status.FAILED);
            downloadInfo.resetProgress();
            downloadStore.insertInfo(downloadInfo);
            downloadStore.clearChunks(downloadInfo.getDownloadId());
            DownloadUtils2.deleteTaskFiles(downloadInfo);
            return false;
        }
        return true;
    }

    private void restoreFromDb() throws FileExistsException {
        try {
            int downloadId = downloadInfo.getDownloadId();
            if (downloadStore != null) {
                DownloadInfo existing = downloadStore.getDownloadInfo(downloadId);
                boolean needsInsert = true;
                if (existing == null || existing.isStatusIdle()) {
                    downloadInfo.resetProgress();
                } else {
                    String oldDir = downloadInfo.getDirectory();
                    String oldChecksum = downloadInfo.getEtag();
                    downloadInfo.copyFrom(existing, true);
                    if (oldDir.equals(existing.getDirectory()) &&
                            DownloadUtils2.isCompletedFile(existing, false, oldChecksum)) {
                        throw new FileExistsException(existing.getFileName());
                    }
                    if (activation.queryTaskStatus(existing) != downloadId) {
                        try {
                            downloadStore.hasTask(downloadId);
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        }
                    } else {
                        needsInsert = false;
                    }
                }
                if (needsInsert) {
                    try {
                        downloadStore.insertInfo(downloadInfo);
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    }
                }
            }
            resetRetryCount();
        } catch (FileExistsException e) {
            throw e;
        } catch (Throwable t) {
            if (taskConfig != null && downloadInfo != null) {
                SegmentErrorReporter.reportStats(taskConfig.getStatsReporter(), downloadInfo,
                        new DownloadException(1003,
                                DownloadUtils2.buildErrorMessage(t, StringDecoder.decode(""))),
                        downloadInfo.getStatusCode());
            }
        }
    }

    private boolean checkDownloadable() {
        int statusCode = downloadInfo.getStatusCode();
        if (statusCode == 1 || downloadInfo.needsReset()) {
            return true;
        }
        if (statusCode != -2 && statusCode != -4) {
            onError(new DownloadException(1000,
                    StringDecoder.decode("")
                            + statusCode));
            return false;
        }
        return false;
    }

    private void checkParams() throws RetryException, DownloadException {
        int oldId = downloadInfo.getDownloadId();
        int newId = activation.queryTaskStatus(downloadInfo);
        if (downloadInfo.isSafeToDownload()) {
            throw new DownloadException(1009, StringDecoder.decode(""));
        }
        DownloadInfo existing = downloadStore.getDownloadInfo(newId);
        if (existing == null) return;
        CacheManager cacheManager = activation.getCacheManager();
        if (cacheManager == null) return;
        if (existing.getDownloadId() == oldId) return;
        if (!existing.isSameDownload(downloadInfo)) return;
        if (cacheManager.isTaskCached(existing.getDownloadId())) {
            downloadStore.hasTask(oldId);
            throw new DownloadException(1025,
                    StringDecoder.decode(""));
        }
        List<DownloadChunk2> existingChunks = downloadStore.getChunks(newId);
        DownloadUtils2.deleteTaskFiles(downloadInfo);
        downloadStore.hasTask(newId);
        if (existing != null && existing.isSupportsRange()) {
            downloadInfo.copyFrom(existing, false);
            downloadStore.insertInfo(downloadInfo);
            if (existingChunks != null) {
                for (DownloadChunk2 chunk : existingChunks) {
                    chunk.setDownloadId(oldId);
                    downloadStore.insertChunk(chunk);
                }
            }
            throw new RetryException(
                    StringDecoder.decode(""));
        }
    }

    private void verifySegments(int segmentCount, List<DownloadChunk2> segments) throws DownloadException {
        if (segments.size() != segmentCount) {
            throw new DownloadException(1033, new IllegalArgumentException());
        }
        startSegments(segments, downloadInfo.getTotalBytes());
    }

    private void checkFileSpace(long totalBytes, String dir, String filename) throws DownloadException {
        if (DownloadUtils2.isUnknownLength(totalBytes)) {
            return;
        }
        DownloadFile outFile = DownloadUtils2.createTargetFile(dir, filename);
        try {
            File existingFile = new File(dir, filename);
            long remaining = totalBytes - existingFile.length();
            long available = DownloadUtils2.getAvailableSpace(dir);
            if (available < remaining) {
                throw new RangeException(available, remaining);
            }
            if (!downloadInfo.isPausedByUser()
                    && remaining > DownloadUtils2.getMaxSegmentSize()) {
                throw new FileSizeException(DownloadUtils2.getMaxSegmentSize(), remaining);
            }
            try {
                outFile.truncate(totalBytes);
            } catch (IOException e) {
                throw new DownloadException(1040, e);
            }
        } finally {
            if (outFile != null) {
                try {
                    outFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void checkUrlAndPermission() throws DownloadException {
        if (downloadInfo.isPermissionRequired() && !DownloadUtils2.hasPermission(
                activation.getContext(),
                StringDecoder.decode(""))) {
            throw new DownloadException(1019, String.format(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));
        }
        if (!downloadInfo.isSpaceAvailable()) {
            throw new DefaultDownloadException();
        }
    }

    private void checkFileState() throws DownloadException {
        if (TextUtils.isEmpty(downloadInfo.getDirectory())) {
            throw new DownloadException(1028,
                    StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(downloadInfo.getFileName())) {
            throw new DownloadException(1029,
                    StringDecoder.decode(""));
        }
        File dir = new File(downloadInfo.getDirectory());
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new DownloadException(1030,
                        StringDecoder.decode(""));
            }
        } else if (!dir.isDirectory()) {
            throw new DownloadException(1031,
                    StringDecoder.decode(""));
        }
    }

    // Whether the stored progress no longer matches the server's response
    private boolean shouldRetry(int httpCode, String expectedChecksum, String actualChecksum) {
        if (httpCode == 412) {
            return true;
        }
        if (!TextUtils.isEmpty(expectedChecksum)
                && !TextUtils.isEmpty(actualChecksum)
                && !expectedChecksum.equals(actualChecksum)
                && (resumeSupported || rangeAccepted)) {
            return true;
        }
        return (httpCode == 201 || httpCode == 416)
                && downloadInfo.getDownloadedBytes() > 0;
    }

    private void markFailed(String newChecksum, String errorContent) throws RetryException {
        downloadStore.clearChunks(downloadInfo.getDownloadId());
        DownloadUtils2.deleteTaskFiles(downloadInfo);
        resumable = false;
        downloadInfo.resetWithChecksum(newChecksum);
        downloadStore.insertInfo(downloadInfo);
        throw new RetryException(errorContent);
    }

    private void handleResponse(HttpResponse2 response, long startOffset) throws DownloadException, RetryException {
        if (response == null) {
            return;
        }
        try {
            int statusCode = response.getStatusCode();
            rangeAccepted = DownloadUtils2.isPartialSuccess(statusCode);
            resumeSupported = DownloadUtils2.isSuccessfulCode(statusCode);
            String etag = downloadInfo.getChecksum();
            String responseEtag = response.getHeader(StringDecoder.decode(""));
            if (shouldRetry(statusCode, etag, responseEtag)) {
                if (!(response instanceof DownloadRunnable)) {
                    throw new HttpStatusException(1002, statusCode, "");
                }
                String checksum = responseEtag;
                if (!TextUtils.isEmpty(etag) && etag.equals(responseEtag)) {
                    checksum = "";
                }
                markFailed(checksum, StringDecoder.decode(""));
            }
            if (rangeAccepted || resumeSupported) {
                if (resumeSupported && startOffset > 0) {
                    if (response instanceof DownloadRunnable) {
                        markFailed("", StringDecoder.decode(""));
                    } else {
                        throw new DownloadException(1004,
                                StringDecoder.decode(""));
                    }
                }
                long contentLength = DownloadUtils2.getContentLength(response);
                String formatName = "";
                if (TextUtils.isEmpty(downloadInfo.getFileName())) {
                    formatName = DownloadUtils2.resolveFileName(response, downloadInfo.getUrl());
                }
                lengthUnknown = DownloadUtils2.isUnknownLength(contentLength);
                if (!lengthUnknown && contentLength == 0 && !(response instanceof DownloadRunnable)) {
                    throw new DownloadException(1004, "");
                }
                if (!lengthUnknown) {
                    contentLength += startOffset;
                }
                if (checkInterrupted()) return;
                dispatcher.updateFileInfo(contentLength, responseEtag, formatName);
            } else if (statusCode == 403) {
                throw new DownloadException(1047,
                        StringDecoder.decode(""));
            } else {
                throw new HttpStatusException(1004, statusCode,
                        StringDecoder.decode("") + statusCode);
            }
        } catch (DownloadException e) {
            throw e;
        } catch (RetryException e) {
            throw e;
        } catch (Throwable t) {
            DownloadUtils2.rethrowAsDownloadException(t,
                    StringDecoder.decode(""));
        }
    }

    private void splitSegments(long totalBytes, int segmentCount) throws DownloadException {
        long chunkSize = totalBytes / segmentCount;
        int downloadId = downloadInfo.getDownloadId();
        ArrayList<DownloadChunk2> segments = new ArrayList<>();
        long offset = 0;
        for (int idx = 0; idx < segmentCount; idx++) {
            long end = idx == segmentCount - 1 ? 0 : offset + chunkSize - 1;
            DownloadChunk2 segment = new DownloadChunk2.Builder(downloadId)
                    .withChunkIndex(idx)
                    .withStartOffset(offset)
                    .withLastUpdate(offset)
                    .withCurrentBytes(offset)
                    .withEndOffset(end)
                    .build();
            segments.add(segment);
            downloadStore.insertChunk(segment);
            offset += chunkSize;
        }
        downloadInfo.setChunkCount(segmentCount);
        downloadStore.getInfoForSegment(downloadId, segmentCount);
        startSegments(segments, totalBytes);
    }

    private boolean canDownload() {
        if (downloadInfo == null) return false;
        if (resumable && downloadInfo.getChunkCount() <= 1) {
            return false;
        }
        return rangeAccepted && !lengthUnknown;
    }

    private void resumeFromSegment(DownloadChunk2 segment, DownloadRunnable handle) throws DownloadException {
        segment.setTimeoutMillis(downloadInfo.getTotalBytes() - segment.getStartOffset());
        downloadInfo.setChunkCount(1);
        downloadStore.getInfoForSegment(downloadInfo.getDownloadId(), 1);
        subTask = new SegmentDownloader(downloadInfo, handle, segment, this);
        dispatchByStatus();
    }

    private void startSegments(List<DownloadChunk2> segments, long totalBytes) throws DownloadException {
        for (DownloadChunk2 segment : segments) {
            if (segment == null) continue;
            long segLength;
            if (segment.getEndOffset() == 0) {
                segLength = totalBytes - segment.getStartOffset();
            } else {
                segLength = segment.getEndOffset() - segment.getStartOffset() + 1;
            }
            if (segLength <= 0) continue;
            segment.setTimeoutMillis(segLength);
            if (downloadInfo.isResumed() && responseHandle != null && !downloadInfo.isPaused()) {
                if (segment.getChunkIndex() == 0) {
                    SegmentTask task = new SegmentTask(segment, taskConfig, responseHandle, this);
                    chunkTasks.add(task);
                } else if (segment.getChunkIndex() > 0) {
                    SegmentTask task = new SegmentTask(segment, taskConfig, this);
                    chunkTasks.add(task);
                }
            } else {
                SegmentTask task = new SegmentTask(segment, taskConfig, this);
                chunkTasks.add(task);
            }
        }
        List<Callable<Object>> callables = new ArrayList<>(chunkTasks.size());
        for (SegmentTask task : chunkTasks) {
            if (status == RunState.PAUSED) {
                task.pause();
            } else if (status == RunState.CANCELED) {
                task.cancel();
            } else {
                callables.add(Executors.callable(task));
            }
        }
        if (checkInterrupted()) {
            return;
        }
        try {
            TaskExecutor.executeAll(callables);
        } catch (InterruptedException e) {
            throw new DownloadException(1020, e);
        }
    }

    public boolean isActive() {
        return isRunning.get();
    }

    public int getDownloadId() {
        return downloadInfo.getDownloadId();
    }

    public void wakeUp() {
        dispatcher.start();
    }

    private void updateTotalSize(List<DownloadChunk2> segments) {
        long totalSize = 0;
        if (downloadInfo == null) return;
        boolean multiSegment = downloadInfo.getChunkCount() > 1;
        if (downloadInfo.isSupportsRange()) {
            if (!multiSegment) {
                totalSize = downloadInfo.getDownloadedBytes();
            } else if (segments != null && downloadInfo.getChunkCount() == segments.size()) {
                totalSize = DownloadUtils2.sumTaskLengths(segments);
            }
        }
        downloadInfo.setDownloadedBytes(totalSize);
        resumable = totalSize > 0;
        if (resumable) {
            return;
        }
        downloadStore.clearChunks(downloadInfo.getDownloadId());
        DownloadUtils2.deleteTaskFiles(downloadInfo);
    }

    @Override
    public boolean reserveSpace(long bytes) {
        return dispatcher.onBytesRead(bytes);
    }

    @Override
    public void onSegmentFinished(SegmentTask segmentTask) {
        if (singleChunk) {
            return;
        }
        synchronized (this) {
            chunkTasks.remove(segmentTask);
        }
    }

    class RetryException extends Throwable {
        private String reason;

        public RetryException(String reason) {
            super(reason);
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }
    }

    @Override
    public boolean shouldRetryOnError(DownloadException exception) {
        if (DownloadUtils2.isRangeError(exception)) {
            if (singleChunk && !cleaned) {
                DownloadUtils2.deleteTaskFiles(downloadInfo);
                cleaned = true;
            }
            return true;
        }
        if (retryCount == null || retryCount.get() <= 0) {
            if (!downloadInfo.isUrlRewritePending()
                    && !(exception != null && exception.getCause() != null
                    && exception.getCause() instanceof SSLHandshakeException
                    && downloadInfo.isUrlFixed())) return false;
        }
        if (exception != null && exception instanceof DownloadException) return false;
        return true;
    }

    @Override
    public void onError(DownloadException exception) {
        DownloadLogger.logDebug(TAG, StringDecoder.decode("") + exception.getMessage());
        status = RunState.ERROR;
        lastException = exception;
        try {
            ArrayList<SegmentTask> copy = (ArrayList<SegmentTask>) chunkTasks.clone();
            for (SegmentTask task : copy) {
                if (task != null) task.pause();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void resetToStart() {
        try {
            downloadStore.clearChunks(downloadInfo.getDownloadId());
            DownloadUtils2.deleteTaskFiles(downloadInfo);
            resumable = false;
            downloadInfo.resetWithChecksum("");
            downloadStore.insertInfo(downloadInfo);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onFatalError(DownloadException exception, boolean success) {
        DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
        status = RunState.FATAL;
        lastException = exception;
        try {
            ArrayList<SegmentTask> copy = (ArrayList<SegmentTask>) chunkTasks.clone();
            for (SegmentTask task : copy) {
                if (task != null) task.pause();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (!success || !handleRetryError(exception)) {
            resetToStart();
        }
    }

    private void saveBackupUrls(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        downloadInfo.setBackupUrls(urls);
        CacheManager cacheManager = activation.getCacheManager();
        if (cacheManager != null) {
            cacheManager.markTaskUpdated(downloadInfo.getDownloadId());
        }
    }

    private void notifyCacheUpdated() {
        if (checkInterrupted()) return;
        CacheManager cacheManager = activation.getCacheManager();
        if (cacheManager != null) {
            cacheManager.markTaskUpdated(downloadInfo.getDownloadId());
        }
    }

    @Override
    public HandleResult handleException(DownloadException exception, long retryDelay) {
        this.lastException = exception;
        downloadInfo.addDownloadedBytes(-retryDelay);
        downloadStore.insertInfo(downloadInfo);
        if (isPausedOrCanceled()) {
            return HandleResult.HANDLED;
        }
        boolean handled = false;
        if (exception != null && exception.getErrorCode() == 1047) {
            if (headerHandler != null && !downloadInfo.isSkipCheck()) {
                AbstractSelectable selectable = new AbstractSelectable() {
                    @Override
                    public void select(List<String> selections) {
                        super.select(selections);
                        saveBackupUrls(selections);
                    }
                };
                boolean result = headerHandler.dispatch(selectable);
                downloadInfo.markSkipCheck();
                if (result) {
                    if (!selectable.isSelected()) {
                        dispatcher.deleteRecords();
                        status = RunState.WAITING;
                        return HandleResult.HANDLED;
                    }
                    handled = true;
                }
            } else if (handleRetryError(exception)) {
                return HandleResult.HANDLED;
            }
        } else if (exception.getErrorCode() == 1006
                || exception.getErrorCode() == 1023
                && exception.getDescription() != null
                && exception.getDescription().contains(StringDecoder.decode(""))) {
            if (networkWaiter == null) {
                onError(exception);
                return HandleResult.HANDLED;
            }
            final AtomicBoolean resumeFlag = new AtomicBoolean(false);
            TaskCallback callback = new TaskCallback() {
                @Override
                public void onDone() {
                    synchronized (DownloadTaskRunner.this) {
                        resumeFlag.set(true);
                        notifyCacheUpdated();
                    }
                }
            };
            long start = -1;
            long end = -1;
            if (exception instanceof RangeException) {
                RangeException re = (RangeException) exception;
                start = re.getStart();
                end = re.getEnd();
            }
            synchronized (this) {
                if (networkWaiter.matches(start, end, callback)) {
                    prepareResume();
                    if (resumeFlag.get()) {
                        handled = true;
                    } else {
                        if (status != RunState.WAITING) {
                            status = RunState.WAITING;
                            dispatcher.deleteRecords();
                        }
                        return HandleResult.HANDLED;
                    }
                } else if (status == RunState.WAITING) {
                    return HandleResult.HANDLED;
                }
            }
            if (handleRetryError(exception)) {
                return HandleResult.HANDLED;
            }
        } else {
            if (handleRetryError(exception)) {
                return HandleResult.HANDLED;
            }
        }
        if (!handled) {
            scheduleAlarmRetryIfNeeded();
        }
        dispatcher.handleError(exception, status == RunState.RETRY_SCHEDULED);
        return status == RunState.RETRY_SCHEDULED ? HandleResult.HANDLED : HandleResult.UNHANDLED;
    }

    // Returns true when the error has been reported and no further retry is possible
    private boolean handleRetryError(DownloadException exception) {
        if (retryCount != null) {
            boolean shouldDecrement = true;
            if (retryCount.get() <= 0) {
                if (downloadInfo.moveToNextUrl()) {
                    retryCount.set(downloadInfo.getMaxThreads());
                } else {
                    if (exception == null || exception.getCause() == null
                            || !(exception.getCause() instanceof SSLHandshakeException)
                            || !downloadInfo.isUrlFixed()) {
                        onError(new DownloadException(exception.getErrorCode(),
                                String.format(StringDecoder.decode(""),
                                        String.valueOf(retryCount), String.valueOf(downloadInfo.getMaxThreads()),
                                        exception.getDescription())));
                        return true;
                    }
                    retryCount.set(downloadInfo.getMaxThreads());
                    downloadInfo.setUrlFixed(true);
                }
                shouldDecrement = false;
            }
            if (status != RunState.RETRY_SCHEDULED && shouldDecrement) {
                downloadInfo.setChunkRetryCount(retryCount.decrementAndGet());
            }
            return false;
        } else {
            onError(new DownloadException(1043,
                    StringDecoder.decode("")
                            + exception.getDescription()));
            return true;
        }
    }

    @Override
    public synchronized DownloadChunk2 findSplitSegment(int splitCount) {
        if (downloadInfo.getChunkCount() < 2) {
            return null;
        }
        List<DownloadChunk2> segments = downloadStore.getChunks(downloadInfo.getDownloadId());
        if (segments == null || segments.isEmpty()) {
            return null;
        }
        for (int i = 0; i < segments.size(); i++) {
            DownloadChunk2 segment = segments.get(i);
            if (segment == null) continue;
            DownloadChunk2 candidate = trySplitSegment(segment, splitCount);
            if (candidate != null) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public void recordStatusCode(HttpResponse2 response) {
        if (response == null) return;
        try {
            int code = response.getStatusCode();
            downloadInfo.setPriority(code);
            downloadInfo.updateActiveThreads(StringTable.lookup(code));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private DownloadChunk2 trySplitSegment(DownloadChunk2 segment, int splitCount) {
        if (!segment.isReadyToRun()) {
            return null;
        }
        long remaining = segment.calculateRemainingTime(true);
        DownloadLogger.logDebug(TAG,
                StringDecoder.decode("") + remaining + StringDecoder.decode("") + splitCount);
        boolean allowSplit = false;
        if (!segment.hasChildren()
                && remaining > CacheSizes.SMALL_LIMIT
                && downloadInfo.isMultiPart()) {
            List<DownloadChunk2> prepared = segment.splitIntoChunks(downloadInfo.getChunkCount(), downloadInfo.getTotalBytes());
            if (prepared != null) {
                for (DownloadChunk2 child : prepared) {
                    downloadStore.updateChunk(child);
                }
            }
            allowSplit = true;
        } else if (segment.hasChildren()) {
            allowSplit = true;
        }
        if (!allowSplit || !segment.hasChildren()) {
            return null;
        }
        DownloadChunk2 splitTarget = null;
        for (int i = 1; i < segment.getChildren().size(); i++) {
            DownloadChunk2 child = (DownloadChunk2) segment.getChildren().get(i);
            if (child == null) continue;
            DownloadLogger.logDebug(TAG,
                    StringDecoder.decode("") + child.getChunkIndex()
                            + StringDecoder.decode("") + child.getStartOffset()
                            + StringDecoder.decode("") + child.getStatus()
                            + StringDecoder.decode("") + child.getStatus());
            if (child.getChunkIndex() < 0 || !child.isStalled() && !child.isPaused()) {
                splitTarget = child;
                break;
            }
        }
        if (splitTarget != null) {
            long oldStart = segment.getStartOffset();
            DownloadLogger.logDebug(TAG,
                    StringDecoder.decode("") + segment.getChunkIndex()
                            + StringDecoder.decode("") + oldStart
                            + StringDecoder.decode("") + splitCount
                            + StringDecoder.decode("") + splitTarget.getChunkIndex());
            downloadStore.updateStatus(splitTarget.getDownloadId(), splitTarget.getChunkIndex(),
                    (int) splitTarget.getCurrentBytes(), splitCount);
            splitTarget.setReserved(true);
        }
        return splitTarget;
    }

    private void scheduleAlarmRetryIfNeeded() {
        boolean needRetry = status != RunState.RETRY_SCHEDULED
                && alarmManager != null
                && downloadInfo.isRetryEnabled()
                && retryPolicy.getDelay(downloadInfo.getActiveThreads(), downloadInfo.getMaxThreads()) > 0;
        if (needRetry) {
            status = RunState.RETRY_SCHEDULED;
        }
    }

    private void scheduleAlarmRetry() {
        long delay = retryPolicy.getDelay(downloadInfo.getActiveThreads(), downloadInfo.getMaxThreads());
        boolean alarmScheduled = false;
        try {
            Intent intent = new Intent(
                    StringDecoder.decode(""));
            intent.putExtra(
                    StringDecoder.decode(""),
                    downloadInfo.getDownloadId());
            intent.setClass(activation.getContext(), DownloadHandleService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + delay,
                        PendingIntent.getService(
                                activation.getContext(),
                                downloadInfo.getDownloadId(),
                                intent,
                                PendingIntent.FLAG_ONE_SHOT));
            } else {
                alarmManager.set(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + delay,
                        PendingIntent.getService(
                                activation.getContext(),
                                downloadInfo.getDownloadId(),
                                intent,
                                PendingIntent.FLAG_ONE_SHOT));
            }
            alarmScheduled = true;
        } catch (Throwable t) {
            boolean isNoSuchMethod = false;
            try {
                isNoSuchMethod = t instanceof NoSuchMethodError;
            } catch (Throwable inner) {
                status = RunState.RETRY_SCHEDULED;
                downloadInfo.setStatus(Status.WAITING);
                downloadStore.insertInfo(downloadInfo);
                throw inner;
            }
            if (isNoSuchMethod) {
                try {
                    Intent intent = new Intent(
                            StringDecoder.decode(""));
                    intent.setClass(activation.getContext(), DownloadHandleService.class);
                    intent.putExtra(
                            StringDecoder.decode(""),
                            downloadInfo.getDownloadId());
                    alarmManager.set(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + delay,
                            PendingIntent.getService(
                                    activation.getContext(),
                                    downloadInfo.getDownloadId(),
                                    intent,
                                    PendingIntent.FLAG_ONE_SHOT));
                    alarmScheduled = true;
                } catch (Throwable ignored) {
                }
            }
            if (!alarmScheduled) {
                status = RunState.READY;
                return;
            }
            status = RunState.RETRY_SCHEDULED;
            downloadInfo.setStatus(Status.WAITING);
            downloadStore.insertInfo(downloadInfo);
            return;
        }
        status = RunState.RETRY_SCHEDULED;
        downloadInfo.setStatus(Status.WAITING);
        downloadStore.insertInfo(downloadInfo);
    }
}
