/*
 * Contract of a download manager for advertised apps: startDownload begins a download from its
 * DownloadInfo, listeners are added and removed per download URL and name, and tasks are found by
 * key. Cancel, toggle and the canceled and removed notices do nothing unless an implementation
 * overrides them.
 */
package com.daltedex.ads.naga.internal;

import android.app.Activity;

import com.daltedex.ads.naga.AppDownloadListener;

/**
 * An advertised-app download manager: starts downloads and keeps the listeners of each download URL.
 */
public interface AppDownloadManager {

    void startDownload(DownloadInfo info, DownloadEventHandler eventHandler, Activity context);

    void addListener(String downloadUrl, String name, AppDownloadListener listener);

    void removeListener(String downloadUrl, String name, AppDownloadListener listener);

    String findKeyByPackageName(String packageName);

    boolean isTaskPresent(String key);

    default void cancel(String key) {
    }

    default void toggle(String key) {
    }

    default void onDownloadCanceled(String key) {
    }

    default void onDownloadRemoved(String key) {
    }
}
