package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.monitor.StringDecoder;
import app.monitor.activation;

/**
 * Target of the download engine's retry alarm (DownloadTaskRunner) and of activation.start(): runs the task
 * whose id the intent carries again once its retry delay is over.
 */
public class DownloadHandleService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        activation.attachContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int downloadId = intent != null ? intent.getIntExtra(StringDecoder.decode(""), 0) : 0;
        if (downloadId != 0) {
            activation.getSqlProvider().retryFailedTask(downloadId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
