package com.daltedex.ads.naga.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.daltedex.ads.naga.AppDownloadListener;
import com.daltedex.ads.naga.R;

import app.monitor.StringDecoder;

import java.io.File;

public class NagaDownloadManager extends BaseDownloadManager implements DownloadTask.DownloadObserver {

    public static NagaDownloadManager instance;

    public NagaDownloadManager(Context context) {
        super(context);
    }

    public static NagaDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NagaDownloadManager.class) {
                if (instance == null) {
                    instance = new NagaDownloadManager(context);
                }
            }
        }
        instance.appContext = context.getApplicationContext();
        return instance;
    }

    public long taskCounter = 0;
    public ArrayMap<String, DownloadTask2> tasks2;

    @Override
    public void cancel(String key) {
        String logMessage = StringDecoder.decode("") + key;
        DownloadTask2 task = getTask2(key);
        if (task != null) {
            cancelNotification(task.notificationId);
            if (task.task != null) {
                task.task.cancelled = true;
                task.task = null;
            }
            if (tasks2 != null) {
                tasks2.remove(key);
            }

            // callback
            DownloadInfo info = getTask(key);
            if (info != null) {
                notifyIdle(key, info, task.downloaded, task.length);
            }
        }
    }

    public void checkKey(String key) {
        if (key != null) {
            key.startsWith(StringDecoder.decode(""));
        }
    }

    public void pause(String key) {
        String logMessage = StringDecoder.decode("") + key;
        DownloadTask2 task = getTask2(key);
        if (task != null) {
            task.status = DownloadTask2.DownloadStatus.PAUSED;
            if (task.task != null) {
                task.task.cancelled = true;
                task.task = null;
            }

            // callback
            DownloadInfo info = getTask(key);
            if (info != null) {
                info.pausedAt = SystemClock.elapsedRealtime();

                // notification
                if (info.shouldNotify()) {
                    NotificationHelper notifier = new NotificationHelper(appContext);
                    final boolean controllable = info.controllable;
                    NotificationCompat.Builder builder = notifier.createBuilder();
                    Intent view = DownloadIntents.create(key, StringDecoder.decode(""));
                    builder.setContentIntent(PendingIntent.getBroadcast(notifier.context, 0, view, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));

                    builder.setContentTitle(notifier.context.getString(R.string.naga_download_notification_title_paused));

                    if (controllable) {
                        Intent resume = DownloadIntents.create(key, StringDecoder.decode(""));
                        Intent cancel = DownloadIntents.create(key, StringDecoder.decode(""));

                        PendingIntent resumePendingIntent = PendingIntent.getBroadcast(notifier.context, 0, resume, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(notifier.context, 0, cancel, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                        builder.addAction(0, notifier.context.getString(R.string.naga_download_notification_resume), resumePendingIntent);
                        builder.addAction(0, notifier.context.getString(R.string.naga_download_notification_cancel), cancelPendingIntent);
                    }

                    builder.setContentText(info.contentText);
                    if (task.downloaded != 0) {
                        builder.setProgress(100, NagaUtils.percentLong(task.downloaded, task.length), false);
                    }
                    notifier.show(builder.build(), task.notificationId);
                }

                // callback
                long downloaded = task.downloaded;
                long length = task.length;
                File temp = getTempFile(info.fileName);
                installer.onPaused(key, info, downloaded, length, temp);
                for (DownloadObserver observer : getCallbacks(info.downloadUrl)) {
                    observer.onPaused(key, info, downloaded, length, temp);
                }
                for (AppDownloadListener listener : getListeners(info.downloadUrl)) {
                    listener.onDownloadPaused(downloaded, length, temp.getAbsolutePath());
                }
            }
        }
    }

    public final void removeTask2(String key) {
        if (tasks2 != null) {
            tasks2.remove(key);
        }
    }

    public void resume(String key) {
        String logMessage = StringDecoder.decode("") + key;
        DownloadTask2 task = getTask2(key);
        if (task != null) {
            task.status = DownloadTask2.DownloadStatus.ACTIVE;

            // callback
            DownloadInfo info = getTask(key);
            if (info != null) {
                long delta = SystemClock.elapsedRealtime() - info.pausedAt;
                info.totalPausedTime += delta;

                showNotification(task, info, key);

                startDownload(info, key, task);

                // callback
                long downloaded = task.downloaded;
                long length = task.length;
                File temp = getTempFile(info.fileName);
                installer.onResumed(key, info, downloaded, length, temp);
                for (DownloadObserver observer : getCallbacks(info.downloadUrl)) {
                    observer.onResumed(key, info, downloaded, length, temp);
                }
                for (AppDownloadListener listener : getListeners(info.downloadUrl)) {
                    listener.onIdle();
                    listener.onDownloadActive(downloaded, length, temp.getAbsolutePath());
                }
            }
        }
    }

    public final void startDownload(DownloadInfo info, String key, DownloadTask2 task) {
        // download
        File file = getTempFile(info.fileName);
        DownloadTask next = new DownloadTask(info.downloadUrl, file, key);
        task.task = next;
        next.callback = NagaDownloadManager.this;
        ThreadPools.executor.execute(next);
    }

    public void updateProgress(String key, long transferred, long length) {
        String logMessage = StringDecoder.decode("") + key;
        DownloadTask2 task = getTask2(key);
        DownloadInfo info = getTask(key);
        if (task != null) {
            task.downloaded = transferred;
            task.length = length;

            if (info != null) {
                showNotification(task, info, key);

                // callback
                String progressMessage = StringDecoder.decode("") + transferred + StringDecoder.decode("") + length;
                File temp = getTempFile(info.fileName);
                installer.onProgress(key, info, transferred, length, temp);
                for (DownloadObserver observer : getCallbacks(info.downloadUrl)) {
                    observer.onProgress(key, info, transferred, length, temp);
                }
                for (AppDownloadListener listener : getListeners(info.downloadUrl)) {
                    listener.onDownloadActive(transferred, length, temp.getAbsolutePath());
                }
            }
        }
    }

    public final DownloadTask2 getTask2(String key) {
        if (key != null && tasks2 != null) {
            return tasks2.get(key);
        }
        return null;
    }

    public final void showNotification(DownloadTask2 task, DownloadInfo info, String key) {
        // notification
        if (!info.shouldNotify()) {
            return;
        }
        NotificationHelper notifier = new NotificationHelper(appContext);
        final boolean controllable = info.controllable;
        NotificationCompat.Builder builder = notifier.createBuilder();
        Intent view = DownloadIntents.create(key, StringDecoder.decode(""));
        builder.setContentIntent(PendingIntent.getBroadcast(notifier.context, 0, view, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));

        builder.setContentTitle(notifier.context.getString(R.string.naga_download_notification_title));

        if (controllable) {
            Intent pause = DownloadIntents.create(key, StringDecoder.decode(""));
            Intent cancel = DownloadIntents.create(key, StringDecoder.decode(""));

            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(notifier.context, 0, pause, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(notifier.context, 0, cancel, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            builder.addAction(0, notifier.context.getString(R.string.naga_download_notification_pause), pausePendingIntent);
            builder.addAction(0, notifier.context.getString(R.string.naga_download_notification_cancel), cancelPendingIntent);
        }

        builder.setContentText(info.contentText);
        if (task.downloaded != 0) {
            builder.setProgress(100, NagaUtils.percentLong(task.downloaded, task.length), false);
        }
        notifier.show(builder.build(), task.notificationId);
    }

    @Override
    public void markStartTime(DownloadInfo info) {
        // 开始下载
        info.startTime = SystemClock.elapsedRealtime();

        // 生成 key
        StringBuilder keyBuilder = AdEventLogger.newBuilder(StringDecoder.decode(""));
        keyBuilder.append(taskCounter++);
        String key = keyBuilder.toString();

        // notification id
        int notificationId = NotificationHelper.idCounter++;
        notificationId += 717;
        DownloadTask2 task = new DownloadTask2(0, 0, null, DownloadTask2.DownloadStatus.PENDING, notificationId);
        if (tasks2 == null) {
            tasks2 = new ArrayMap<>();
        }
        tasks2.put(key, task);

        startDownload(info, key, task);
        showNotification(task, info, key);
        dispatchStatus(key, info, null, getTempFile(info.fileName));
    }

    @Override
    public String getFileSuffix() {
        return StringDecoder.decode("");
    }

    @Override
    public void dispatchDownloadResult(String key, DownloadInfo info, DownloadResult result) {
        AdEventLogger.newBuilder(StringDecoder.decode("")).append(result.success).toString();

        // callback
        installer.onDownloadResult(key, info, result);
        for (DownloadObserver observer : getCallbacks(info.downloadUrl)) {
            observer.onDownloadResult(key, info, result);
        }
        for (AppDownloadListener listener : getListeners(info.downloadUrl)) {
            if (result.success) {
                listener.onDownloadFinished(result.totalBytes, getDownloadFile(info.fileName).getAbsolutePath());
            } else {
                listener.onDownloadFailed(result.totalBytes, result.currentBytes, getTempFile(info.fileName).getAbsolutePath());
            }
        }

        // remove
        if (result.success) {
            removeTask(key);
            reportDownloadStats(info, result);
        }
    }

    public final void cancelNotification(int notificationId) {
        NotificationHelper notifier = new NotificationHelper(appContext);
        notifier.notificationManager.cancel(notificationId);
    }

    @Override
    public void toggle(String key) {
        DownloadTask2 task = getTask2(key);
        if (task != null) {
            if (task.status == DownloadTask2.DownloadStatus.NO_NETWORK) {
                NagaUtils.showToast(appContext, appContext.getString(R.string.naga_no_network_msg));
                return;
            }
            if (task.status != DownloadTask2.DownloadStatus.PAUSED) {
                pause(key);
            } else {
                resume(key);
            }
        }
    }

    @Override
    public boolean notifyDownloadStarted(String key, DownloadInfo info) {
        super.notifyDownloadStarted(key, info);

        DownloadTask2 task = tasks2 != null ? tasks2.get(key) : null;
        if (task != null) {
            if (task.status == DownloadTask2.DownloadStatus.PAUSED) {
                DownloadTask2 task2 = getTask2(key);
                if (task2 != null) {
                    if (task2.status == DownloadTask2.DownloadStatus.NO_NETWORK) {
                        NagaUtils.showToast(appContext, appContext.getString(R.string.naga_no_network_msg));
                    } else if (task2.status != DownloadTask2.DownloadStatus.PAUSED) {
                        pause(key);
                    } else {
                        resume(key);
                    }
                }
            } else {
                File temp = getTempFile(info.fileName);
                for (AppDownloadListener listener : getListeners(info.downloadUrl)) {
                    listener.onDownloadActive(task.downloaded, task.length, temp.getAbsolutePath());
                }
            }
        }
        return true;
    }

    @Override
    public boolean checkExistingApk(String packageName, AppDownloadListener listener) {
        if (super.checkExistingApk(packageName, listener)) {
            return true;
        }
        String key = findKeyByPackageName(packageName);
        DownloadTask2 task = tasks2 != null ? tasks2.get(key) : null;
        if (task != null) {
            File temp = getDownloadFile(UrlUtils.appendSuffix(packageName, StringDecoder.decode("")));
            if (task.status == DownloadTask2.DownloadStatus.PAUSED) {
                listener.onDownloadPaused(task.downloaded, task.length, temp.getAbsolutePath());
                return true;
            }
            listener.onDownloadActive(task.downloaded, task.length, temp.getAbsolutePath());
        }
        return false;
    }

    @Override
    public void onDownloadResumed(String key, long length, long downloaded) {
        updateProgress(key, downloaded, length);
    }

    /** The temp file is complete: it is moved to its final name, checked as an APK and handed on (install). */
    @Override
    public void onDownloadComplete(String key, File file, long length) {
        DownloadInfo info = getTask(key);
        DownloadTask2 task = getTask2(key);
        if (info == null || task == null) {
            return;
        }
        task.downloaded = length;
        task.length = length;
        removeTask2(key);
        cancelNotification(task.notificationId);
        dispatchDownloadResult(key, info, prepareDownloadResult(file, info.mimeType, getDownloadFile(info.fileName)));
    }

    /** A failed download keeps its temp file and can be resumed; the observers and listeners are told. */
    @Override
    public void onDownloadError(String key, Exception error, long length, long downloaded) {
        DownloadInfo info = getTask(key);
        DownloadTask2 task = getTask2(key);
        if (info == null || task == null) {
            return;
        }
        task.status = DownloadTask2.DownloadStatus.PAUSED;
        task.task = null;
        dispatchDownloadResult(key, info, new DownloadResult(false, null, null, DownloadResult.Reason.NETWORK_ERROR,
                length, downloaded));
    }
}
