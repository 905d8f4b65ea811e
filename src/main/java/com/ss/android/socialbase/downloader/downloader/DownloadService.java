package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.monitor.activation;
import app.monitor.DownloadLogger;
import app.monitor.DownloadServiceHost;
import app.monitor.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public class DownloadService extends Service {

    private static final String TAG = DownloadService.class.getSimpleName();

    protected DownloadServiceHost delegate;

    @Override
    public void onCreate() {
        super.onCreate();
        activation.attachContext(this);
        delegate = activation.getSecondaryStore();
        delegate.bindHost(new WeakReference<Service>(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        String log = new StringBuilder().append(StringDecoder.decode(""))
                .append(delegate != null).toString();
        DownloadLogger.logDebug(TAG, log);
        if (delegate != null) {
            return delegate.onBind(intent);
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (DownloadLogger.isLoggable()) {
            DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
        }
        ExecutorService executorService = activation.getDownloadExecutor();
        if (executorService != null) {
            executorService.execute(new Runnable() {

                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onStartCommand(intent, flags, startId);
                    }
                }
            });
        }

        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        if (DownloadLogger.isLoggable()) {
            DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
        }
        if (delegate != null) {
            delegate.onDestroy();
            delegate = null;
        }
        super.onDestroy();
    }
}
