/*
 * Queues ad file downloads through the system download manager and reports their progress to the
 * listeners registered for each download URL. markStartTime records the start time and calls
 * enqueueDownload. It then either reports failure, or reports the new id as the key and hands a
 * status checker to the shared thread pool with a callback bound to this registry and the info.
 * One instance is kept in a static field, and every getInstance call refreshes its appContext.
 * Progress records are read from downloadInfos, keyed by download id, which may still be null.
 */
package com.daltedex.ads.naga.internal;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.daltedex.ads.naga.AppDownloadListener;

import app.monitor.StringDecoder;

import java.io.File;

/**
 * The customized download manager.
 */
public class DownloadRegistry extends BaseDownloadManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static DownloadRegistry instance;
    public ArrayMap<String, ProgressRecord> downloadInfos = null;
    
    public DownloadRegistry(Context context) {
        super(context);
    }

    public static DownloadRegistry getInstance(Context applicationContext) {
        if (instance == null) {
            synchronized (DownloadRegistry.class) {
                if (instance == null) {
                    instance = new DownloadRegistry(applicationContext);
                }
            }
        }
        // Runs on every call, not just the first, so the most recent caller's application context
        // replaces the stored one.
        instance.appContext = applicationContext.getApplicationContext();
        return instance;
    }

    @Override
    public String getFileSuffix() {
        return StringDecoder.decode("GQBPQlxC");
    }

    @Override
    public void onDownloadCanceled(String id) {
    }

    public ProgressRecord getDownloadInfo(String id) {
        // Returns null both when the map has not been created and when the id has no record.
        return (downloadInfos != null) ? downloadInfos.get(id) : null;
    }

    /**
     * Accepts only ids that parse as a long, the form that enqueueDownload's ids take after
     * String.valueOf; any other id, including null, returns without effect.
     */
    public void launchDownloadedApp(String id) {
        boolean valid;
        try {
            if (id != null) {
                Long.parseLong(id);
                valid = true;
            } else {
                valid = false;
            }
        } catch (NumberFormatException ignore) {
            valid = false;
        }

        if (!valid) {
            return;
        }

        // When no task is known for the id, or the task has openDownloads set, an activity intent
        // flagged as a new task is started from the application context; otherwise nothing
        // happens.
        DownloadInfo task = getTask(id);
        if (null == task || task.openDownloads) {
            Intent intent = new Intent(StringDecoder.decode("Vl4FRF5bVUgNW0ZSD0AeWVRECFlfHGcvIWJtcy5jfnR4cSVl"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NagaUtils.startActivitySafely(appContext, intent);
        }
    }

    @Override
    public void onDownloadRemoved(String id) {
    }
    
    /**
     * Builds a download manager request from the info and enqueues it, returning the download id,
     * or -1 when the checked package is disabled or unknown or the service is not a
     * DownloadManager; context and info must not be null.
     */
    public final long enqueueDownload(Context context, DownloadInfo info) {
        NagaUtils.checkNotNull((Object) context);
        NagaUtils.checkNotNull(info);

        // Removes any earlier temp file with this name before the new request is built.
        NagaUtils.deleteFile(getTempFile(info.fileName));
        
        Uri downloadUri = Uri.parse(info.downloadUrl);

        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        int visibility = 0;
        // Maps the enum by ordinal: 1, 2 and 3 pick the constants below, while ordinal 0 and any
        // other value keep 0, which is VISIBILITY_VISIBLE; reordering the enum's constants changes
        // this mapping.
        switch (info.visibility.ordinal()) {
            case 1:
                visibility = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED;
                break;

            case 2:
                visibility = DownloadManager.Request.VISIBILITY_HIDDEN;
                break;

            case 3:
                visibility = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION;
                break;

            default:
                break;
        }

        request.setNotificationVisibility(visibility);

        // The file goes to the app's external files directory under DOWNLOAD_DIR, named fileName
        // plus getFileSuffix().
        request.setDestinationInExternalFilesDir(context, DOWNLOAD_DIR, info.fileName + getFileSuffix());
        request.setTitle(info.title);
        request.setDescription(info.description);
        request.setMimeType(info.mimeType);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        
        boolean enable = false;
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = StringDecoder.decode("VF8MGFBcVRQLXFYZEUZfTl5UBERCHFUJE1teWABQQw==");
            // Queueing goes ahead only if the package's setting is enabled or default; any
            // disabled state, or the IllegalArgumentException thrown for a package that is not
            // installed, leaves enable false.
            int state = pm.getApplicationEnabledSetting(packageName);
            if ( state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                enable = true;
            }
        } catch (IllegalArgumentException ignore) {
        }
        if (enable) {
            // enqueue the request
            Object service = context.getSystemService(StringDecoder.decode("U18WWF1dUAI="));
            // The instanceof check makes a null or unexpected service fall through to -1 instead
            // of throwing.
            DownloadManager manager = (service instanceof DownloadManager) ? (DownloadManager) service : null;
            if (null != manager) {
                return manager.enqueue(request);
            }
        }
        return -1L;
    }

    @Override
    public void markStartTime(DownloadInfo info) {
        // The start time comes from elapsedRealtime before queueing; any exception from
        // enqueueDownload leaves id at -1, which is reported as FAILED with a null key.
        long id = -1L;
        info.startTime = SystemClock.elapsedRealtime();
        try {
            id = enqueueDownload(appContext, info);
        } catch (Exception ignored) {
        }

        if (id == -1) {
            dispatchStatus(null, info, DownloadStatus.FAILED, getTempFile(info.fileName));
        } else {
            dispatchStatus(String.valueOf(id), info, null, getTempFile(info.fileName));
            // The checker is given the numeric id and the application context and runs on the
            // shared thread pool, off the caller's thread.
            ThreadPools.executor.execute(new DownloadStatusChecker(new DownloadTaskCallback(DownloadRegistry.this, info), id, appContext));
        }
    }

    @Override
    public boolean notifyDownloadStarted(String key, DownloadInfo info) {
        // After the base handling, each listener for the URL gets current and total bytes plus the
        // temp file path, but only when a record exists for the key; true is returned either way.
        super.notifyDownloadStarted(key, info);
        File file = getTempFile(info.fileName);

        for (AppDownloadListener listener : getListeners(info.downloadUrl)) {
            ProgressRecord data = getDownloadInfo(key);
            if (data != null) {
                listener.onDownloadActive(data.currentBytes, data.totalBytes, file.getAbsolutePath());
            }
        }
        return true;
    }

    @Override
    public boolean checkExistingApk(String pkgName, AppDownloadListener listener) {
        // Progress records are consulted only when the base check fails; if a record matches the
        // key found by package name, the listener gets its progress and the path of the file named
        // from the package name with a suffix appended.
        if (super.checkExistingApk(pkgName, listener)) {
            return true;
        }

        String key = findKeyByPackageName(pkgName);
        ProgressRecord record = getDownloadInfo(key);
        if (record != null) {
            String id = UrlUtils.appendSuffix(pkgName, StringDecoder.decode("VkARWlhRUBINWlwYF1pUFlZeBUReW1VIFFRRXABTVRVWQgJeWERU"));
            File file = getDownloadFile(id);
            listener.onDownloadActive(record.currentBytes, record.totalBytes, file.getAbsolutePath());
            return true;
        }

        return false;
    }
}
