package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.monitor.DownloadDao2;
import app.monitor.DownloadNotificationManager;
import app.monitor.InstallUtils;
import app.monitor.StringDecoder;
import app.monitor.activation;

/**
 * Target of the download notification's clicks (DownloadNotifier): the intent carries the download id and the
 * notification state; a downloading or waiting task is paused, a paused one resumed, a finished APK installed,
 * and a dismissed notification is removed.
 */
public class DownloadHandlerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        activation.attachContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        int downloadId = intent.getIntExtra(StringDecoder.decode(""), 0);
        int notificationStatus = intent.getIntExtra(StringDecoder.decode(""), 0);
        DownloadDao2 dao = DownloadDao2.getInstance(this);
        DownloadInfo info = dao.getTaskInfo(downloadId);
        if (info == null) {
            return START_NOT_STICKY;
        }
        if (notificationStatus == 1 || notificationStatus == 4) {
            dao.pauseTask(downloadId);
        } else if (notificationStatus == 2) {
            dao.resumeTask(downloadId);
        } else if (notificationStatus == 3) {
            if (info.getStatusCode() == -3) {
                InstallUtils.startInstall(this, downloadId, true);
            }
            DownloadNotificationManager.getInstance().dismissNotification(downloadId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
