package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.daltedex.ads.naga.AppDownloadListener;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.R;

import app.monitor.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseDownloadManager implements AppDownloadManager {

    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;

    public Context appContext;
    public final DownloadInstaller installer;
    public ArrayMap<String, DownloadInfo> tasks;
    public ArrayMap<String, InstalledApp> installedApps;
    public ArrayMap<String, List<DownloadObserver>> packageCallbacks;
    public ArrayMap<DownloadKey, List<WeakReference<AppDownloadListener>>> downloadListeners;
    public ArrayMap<String, String> installedKeys;

    public DownloadObserver pendingCallback;

    public BaseDownloadManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.installer = new DownloadInstaller(context);
    }

    @Override
    public void startDownload(DownloadInfo info, DownloadEventHandler eventHandler, Activity context) {
        NagaUtils.checkNotNull(info);
        String packageName = info.downloadUrl;
        this.pendingCallback = eventHandler;

        File downloadFile = getDownloadFile(info.fileName);
        try {
            if (!downloadFile.exists()) {
                downloadFile = null;
            }
        } catch (SecurityException e) {
            downloadFile = null;
        }

        boolean success = false;
        if (downloadFile != null) {
            DownloadResult result = null;
            if (StringDecoder.decode("").equals(info.mimeType)) {
                PackageInfo packageInfo = AppInfo.getArchiveInfo(this.appContext, downloadFile.getAbsolutePath());
                if (packageInfo == null) {
                    NagaUtils.deleteFile(downloadFile);
                    result = null;
                } else {
                    result = DownloadResult.success(downloadFile, packageInfo);
                }
            } else {
                result = DownloadResult.success(downloadFile, null);
            }

            if (result != null && result.success) {
                success = true;
                installer.onDownloadExists(info, result);
                if (pendingCallback != null) {
                    pendingCallback.onDownloadExists(info, result);
                    removeCallbacks(info.downloadUrl);
                    addCallback(info.downloadUrl, pendingCallback);
                }
                List<AppDownloadListener> listeners = getListeners(info.downloadUrl);
                for (AppDownloadListener listener : listeners) {
                    listener.onDownloadFinished(result.totalBytes, result.file.getAbsolutePath());
                }
                if (result.success) {
                    reportDownloadStats(info, result);
                }
            }
        }

        if (!success) {
            NetworkType networkType = NagaUtils.getNetworkType(this.appContext);

            if (networkType != NetworkType.NONE) {

                boolean started = false;

                String key = findKeyByPackageName(packageName);
                if (key != null) {
                    // already tracked: notify that the download has started.
                    started = notifyDownloadStarted(key, info);
                }

                if (!started) {
                    boolean showDownloadDialog = false;
                    switch (info.confirmPolicy) {
                        case NEVER:
                            break;
                        case CELLULAR:
                            if (networkType == NetworkType.MOBILE || networkType == NetworkType.NONE) {
                                showDownloadDialog = true;
                            }
                            break;
                        case ALWAYS:
                            showDownloadDialog = true;
                            break;
                    }

                    if (showDownloadDialog && context != null) {
                        final AlertDialog dialog = new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setMessage(networkType == NetworkType.WIFI ? this.appContext.getString(R.string.naga_download_wifi_msg)
                                        : this.appContext.getString(R.string.naga_download_cellular_msg))
                                .setTitle(this.appContext.getString(R.string.naga_download_title))
                                .setPositiveButton(R.string.naga_download_ok, new DialogClickListener2(this, info)
                                )
                                .setNegativeButton(R.string.naga_download_cancel, new DialogClickListener(this, info))
                                .create();
                        try {
                            dialog.show();
                        } catch (Exception e) {

                        }

                        installer.onConfirmDialogShown(info);
                        if (pendingCallback != null) {
                            pendingCallback.onConfirmDialogShown(info);
                        }
                        List<DownloadObserver> callbacks = getCallbacks(info.downloadUrl);
                        for (DownloadObserver callback : callbacks) {
                            callback.onConfirmDialogShown(info);
                        }
                    } else {
                        markStartTime(info);
                    }
                }
            } else {
                File tempFile = getTempFile(info.fileName);
                dispatchStatus(null, info, DownloadStatus.NO_NETWORK, tempFile);
            }
        }
    }

    @Override
    public void removeListener(String downloadUrl, String name, AppDownloadListener listener) {
        String message = StringDecoder.decode("") + downloadUrl + StringDecoder.decode("") + name;
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(name) || downloadListeners == null || listener == null) {
            return;
        }
        assert downloadUrl != null;
        assert name != null;
        DownloadKey key = new DownloadKey(downloadUrl, name);
        List<WeakReference<AppDownloadListener>> reference = downloadListeners.get(key);
        if (reference != null) {
            List<WeakReference<AppDownloadListener>> toDelete = new ArrayList<>();
            for (WeakReference<AppDownloadListener> ref : reference) {
                AppDownloadListener target = ref.get();
                if (listener == target || target == null) {
                    // drop the listener itself and any cleared references.
                    toDelete.add(ref);
                }
            }
            reference.removeAll(toDelete);
        }
    }

    public List<AppDownloadListener> getListeners(String downloadUrl) {
        List<AppDownloadListener> listeners = new ArrayList<>();
        if (!TextUtils.isEmpty(downloadUrl) && downloadListeners != null) {
            for (Map.Entry<DownloadKey, List<WeakReference<AppDownloadListener>>> entry : downloadListeners.entrySet()) {
                if (TextUtils.equals(entry.getKey().url, downloadUrl)) {
                    List<WeakReference<AppDownloadListener>> reference = entry.getValue();
                    if (reference != null) {
                        for (WeakReference<AppDownloadListener> ref : reference) {
                            AppDownloadListener listener = ref.get();
                            if (listener != null) {
                                listeners.add(listener);
                            }
                        }
                    }
                }
            }
        }
        return listeners;
    }

    public DownloadInfo getTask(String key) {
        if (key != null && tasks != null) {
            return tasks.get(key);
        }
        return null;
    }

    public String findKeyByPackageName(String packageName) {
        if (packageName != null && tasks != null) {
            for (Map.Entry<String, DownloadInfo> entry : tasks.entrySet()) {
                if (TextUtils.equals(entry.getValue().downloadUrl, packageName)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    public File getDownloadFile(String fileName) {
        return new File(getDownloadDir(), fileName);
    }

    public File getTempFile(String fileName) {
        return new File(getDownloadDir(), fileName + getFileSuffix());
    }

    public abstract String getFileSuffix();

    public void markStartTime(DownloadInfo info) {
        info.startTime = SystemClock.elapsedRealtime();
    }

    public boolean isTaskPresent(String key) {
        return tasks != null && tasks.keySet().contains(key);
    }

    public boolean notifyDownloadStarted(String key, DownloadInfo info) {
        File tempFile = getTempFile(info.fileName);
        NagaUtils.showToast(installer.context, installer.context.getString(R.string.naga_start_download));

        if (pendingCallback != null) {
            pendingCallback.onDownloadStarted(key, info, tempFile);
        }
        return true;
    }

    public void removeCallbacks(String downloadUrl) {
        if (downloadUrl != null && packageCallbacks != null) {
            packageCallbacks.remove(downloadUrl);
        }
    }

    public void dispatchDownloadResult(
            String key,
            DownloadInfo info,
            DownloadResult result) {
        AdEventLogger.newBuilder(
                StringDecoder.decode("")).append(result.success)
                .toString();

        installer.onDownloadResult(key, info, result);
        List<DownloadObserver> callbacks = getCallbacks(info.downloadUrl);
        for (DownloadObserver callback : callbacks) {
            callback.onDownloadResult(key, info, result);
        }
        List<AppDownloadListener> listeners = getListeners(info.downloadUrl);
        for (AppDownloadListener listener : listeners) {
            if (result.success) {
                listener.onDownloadFinished(result.totalBytes, getDownloadFile(info.fileName).getAbsolutePath());
            } else {
                listener.onDownloadFailed(result.totalBytes, result.currentBytes, getTempFile(info.fileName).getAbsolutePath());
            }
        }
        removeTask(key);

        if (!result.success) {
            removeCallbacks(info.downloadUrl);
        }

        if (result.success) {
            reportDownloadStats(info, result);
        }
    }

    public void reportDownloadStats(DownloadInfo info, DownloadResult result) {
        AdEventLogger.newBuilder(StringDecoder.decode("")).append(result.success)
                .toString();
        if (result.success) {
            PackageInfo packageInfo = result.packageInfo;
            if (packageInfo != null) {
                String packageName = packageInfo.packageName;
                if (packageName != null && result.file != null) {
                    // install.
                    AdInfo adInfo = info.adInfo;
                    InstallMode mode = InstallMode.DEFAULT;
                    if (info.installType == 1) {
                        mode = InstallMode.DIRECT;
                    }

                    InstallResult installResult = NagaUtils.openFile(this.appContext, packageName, result.file, info.authority, mode);

                    // mark installing
                    final InstalledApp installedApp = new InstalledApp(installResult.installId, info);
                    if (this.installedApps == null) {
                        this.installedApps = new ArrayMap<>();
                    }

                    this.installedApps.put(packageName, installedApp);
                    final File apkFile = result.file;

                    installer.onInstallStarted(info, installResult, apkFile, packageName);
                    List<DownloadObserver> callbacks = getCallbacks(info.downloadUrl);
                    for (DownloadObserver callback : callbacks) {
                        callback.onInstallStarted(info, installResult, apkFile, packageName);
                    }

                    long currentTime = System.currentTimeMillis();
                    String label = null;
                    Context context = this.appContext;
                    try {
                        PackageManager pm = context.getPackageManager();
                        ApplicationInfo appInfo = packageInfo.applicationInfo;
                        appInfo.sourceDir = result.file.getAbsolutePath();
                        appInfo.publicSourceDir = appInfo.sourceDir;
                        CharSequence name = pm.getApplicationLabel(appInfo);
                        label = String.valueOf(name);
                    } catch (Throwable ignored) {
                    }
                    if (label == null) {
                        label = info.appName;
                    }

                    Message2 message = new Message2(packageName, result.file.getAbsolutePath(),
                            label, currentTime, info.autoOpen, adInfo.session.placementId, adInfo.adId, info.trackInfo);
                    Task.instance.add(message);
                }
            }

        }
    }

    public File getDownloadDir() {
        File dir = null;
        File[] dirChoices = ContextCompat.getExternalFilesDirs(this.appContext, DOWNLOAD_DIR);
        if (dirChoices != null && dirChoices.length > 0) {
            dir = dirChoices[0];
        }
        if (dir == null) {
            dir = this.appContext.getExternalFilesDir(DOWNLOAD_DIR);
        }
        return dir;
    }

    public void removeTask(String key) {
        if (tasks != null && key != null) {
            tasks.remove(key);
        }
    }

    public void dispatchStatus(
            String packageName,
            DownloadInfo info,
            DownloadStatus status,
            File file) {
        if (packageName != null) {
            if (tasks == null) {
                tasks = new ArrayMap<>();
            }
            tasks.put(packageName, info);
        }

        installer.onStatusChanged(packageName, info, status, file);
        if (pendingCallback != null) {
            pendingCallback.onStatusChanged(packageName, info, status, file);
            addCallback(info.downloadUrl, pendingCallback);
            pendingCallback = null;
        }

        if (packageName == null) {
            List<AppDownloadListener> listeners = getListeners(info.downloadUrl);
            for (AppDownloadListener listener : listeners) {
                listener.onDownloadFailed(0, 0, file.getAbsolutePath());
            }
        } else {
            List<AppDownloadListener> listeners = getListeners(info.downloadUrl);
            for (AppDownloadListener listener : listeners) {
                listener.onIdle();
            }
        }
    }

    @Override
    public void addListener(String downloadUrl, String name, AppDownloadListener listener) {
        String message = StringDecoder.decode("") + downloadUrl + StringDecoder.decode("") + name;
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(name) || listener == null) {
            return;
        }
        if (downloadListeners == null) {
            downloadListeners = new ArrayMap<>();
        }
        assert downloadUrl != null;
        assert name != null;
        DownloadKey key = new DownloadKey(downloadUrl, name);
        List<WeakReference<AppDownloadListener>> reference = downloadListeners.get(key);
        if (reference == null) {
            reference = new ArrayList<>();
            downloadListeners.put(key, reference);
        }
        boolean newItem = true;
        for (WeakReference<AppDownloadListener> ref : reference) {
            if (listener == ref.get()) {
                newItem = false;
                break;
            }
        }
        if (newItem) {
            reference.add(new WeakReference<>(listener));
        }

        checkExistingApk(downloadUrl, listener);
    }

    public void addCallback(String downloadUrl, DownloadObserver observer) {
        if (observer != null) {
            if (packageCallbacks == null) {
                packageCallbacks = new ArrayMap<>();
            }
            List<DownloadObserver> callbacks = packageCallbacks.get(downloadUrl);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                packageCallbacks.put(downloadUrl, callbacks);
            }
            if (!callbacks.contains(observer)) {
                callbacks.add(observer);
            }
        }
    }

    public List<DownloadObserver> getCallbacks(String downloadUrl) {
        if (downloadUrl != null && packageCallbacks != null) {
            List<DownloadObserver> observers = packageCallbacks.get(downloadUrl);
            if (observers == null) {
                observers = Collections.emptyList();
            }
            return observers;
        } else {
            return Collections.emptyList();
        }
    }

    public void notifyIdle(String key, DownloadInfo info,
                           long errorCode, long errorType) {
        DownloadResult result = new DownloadResult(false, null, null, DownloadResult.Reason.CANCELED, errorCode, errorType);
        installer.onDownloadResult(key, info, result);
        List<DownloadObserver> callbacks = getCallbacks(info.downloadUrl);
        for (DownloadObserver callback : callbacks) {
            callback.onDownloadResult(key, info, result);
        }
        List<AppDownloadListener> listeners = getListeners(info.downloadUrl);
        for (AppDownloadListener listener : listeners) {
            listener.onIdle();
        }
        removeTask(key);
        removeCallbacks(info.downloadUrl);
    }

    public DownloadResult prepareDownloadResult(
            File downloadFile,
            String type,
            File desFile) {
        // move the finished download to its destination; on failure report and drop the destination.
        boolean moved = false;
        if (downloadFile != null && downloadFile.exists()) {
            try {
                if (desFile.exists()) {
                    NagaUtils.log(StringDecoder.decode(""));
                    desFile.delete();
                }

                if (downloadFile.renameTo(desFile)) {
                    moved = true;
                } else {
                    Map<String, String> extras = new ArrayMap<>();

                    extras.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    extras.put(StringDecoder.decode(""), downloadFile.getAbsolutePath());
                    extras.put(StringDecoder.decode(""), desFile.getAbsolutePath());

                    Map<String, String> commonInfo = NagaUtils.buildParams(NagaAds.context, (AdInfo) null);
                    commonInfo.put(StringDecoder.decode(""), String.valueOf(0));
                    commonInfo.putAll(extras);

                    final String data = JsonUtils.toJson(commonInfo);

                    String url = NagaUtils.buildUrl(108);
                    NagaUtils.reportError(url, data);
                }
            } catch (Exception e) {
                NagaUtils.log(AdEventLogger.newBuilder(StringDecoder.decode("")).append(e.getMessage()).toString());
            }
        } else {
            NagaUtils.log(StringDecoder.decode(""));
        }
        if (!moved) {
            desFile = null;
        }

        DownloadResult result = null;
        if (desFile != null) {
            if (StringDecoder.decode("").equals(type)) {
                PackageInfo info = this.appContext.getPackageManager().getPackageArchiveInfo(desFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if (info == null) {
                    NagaUtils.deleteFile(desFile);
                    result = DownloadResult.failure(DownloadResult.Reason.PARSE_FAILED);
                } else {
                    result = DownloadResult.success(desFile, info);
                }
            } else {
                result = DownloadResult.success(desFile, null);
            }
        } else {
            result = DownloadResult.failure(DownloadResult.Reason.MOVE_FAILED);
        }
        return result;
    }

    public void onInstallComplete(String key, InstallResult result) {
        InstalledApp app = null;
        if (key != null && installedApps != null) {
            app = installedApps.get(key);
        }
        if (app != null) {
            DownloadInfo info = app.info;
            File file = getDownloadFile(info.fileName);

            installer.onInstallResult(info, result, file, key);
            List<DownloadObserver> callbacks = getCallbacks(info.downloadUrl);
            for (DownloadObserver callback : callbacks) {
                callback.onInstallResult(info, result, file, key);
            }

            if (result.success) {
                List<AppDownloadListener> listeners = getListeners(info.downloadUrl);
                for (AppDownloadListener listener : listeners) {
                    listener.onInstalled(file.getAbsolutePath(), key);
                }

                if (key != null && installedApps != null) {
                    installedApps.remove(key);
                }

                removeCallbacks(info.downloadUrl);
                String url = info.downloadUrl;
                if (installedKeys == null) {
                    installedKeys = new ArrayMap<>();
                }
                installedKeys.put(url, key);

                if (info.autoOpen > 0) {
                    NagaUtils.launchApp(this.appContext, key);
                    NagaUtils.reportImpression(info.trackInfo, StringDecoder.decode(""), key);
                }
            }
        }
    }

    public boolean checkExistingApk(String key, AppDownloadListener listener) {
        String exist = null;
        if (installedKeys != null) {
            exist = installedKeys.get(key);
            if (exist != null && !AppInfo.isInstalled(exist, NagaAds.context)) {
                installedKeys.remove(key);
                exist = null;
            }
        }
        File downloadFile = getDownloadFile(UrlUtils.appendSuffix(key, StringDecoder.decode("")));
        boolean notify = false;
        if (exist != null) {
            notify = true;
            listener.onInstalled(downloadFile.getAbsolutePath(), exist);
        } else if (downloadFile.exists()) {
            notify = true;
            listener.onDownloadFinished(NagaUtils.getFileSize(downloadFile), downloadFile.getAbsolutePath());
        }
        return notify;
    }

}
