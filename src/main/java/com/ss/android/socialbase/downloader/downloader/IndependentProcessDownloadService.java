package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;

import app.monitor.activation;

import java.lang.ref.WeakReference;

public class IndependentProcessDownloadService extends DownloadService {

    private static final String TAG = IndependentProcessDownloadService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        activation.attachContext(this);
        delegate = activation.getPrimaryStore();
        delegate.bindHost(new WeakReference<Service>(this));
    }
}
