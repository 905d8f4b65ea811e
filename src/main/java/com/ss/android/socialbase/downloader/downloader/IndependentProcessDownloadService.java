package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;

import app.monitor.AppContextHolder;

import java.lang.ref.WeakReference;

public class IndependentProcessDownloadService extends DownloadService {

    private static final String TAG = IndependentProcessDownloadService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        AppContextHolder.attachContext(this);
        delegate = AppContextHolder.getPrimaryStore();
        delegate.bindHost(new WeakReference<Service>(this));
    }
}
