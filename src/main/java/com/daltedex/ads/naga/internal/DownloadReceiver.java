package com.daltedex.ads.naga.internal;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.AsyncTask;

import app.monitor.StringDecoder;

import java.io.File;
import java.net.URI;

public final class DownloadReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        try {
            DownloadReceiver receiver = new DownloadReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(""));
            intentFilter.addAction(StringDecoder.decode(""));
            context.registerReceiver(receiver, intentFilter);
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        } else {
            AdEventLogger.newBuilder(StringDecoder.decode(""))
                    .append(JsonUtils.bundleToString(intent.getExtras()))
                    .append(StringDecoder.decode(""))
                    .append(intent.getAction())
                    .toString();
        }
        if (action.equals(StringDecoder.decode(""))) {
            long downloadId = intent.getLongExtra(StringDecoder.decode(""), -1);
            DownloadRegistry registry = DownloadRegistry.getInstance(context);
            if (registry.isTaskPresent(String.valueOf(downloadId))) {
                new DownloadStatusTask(downloadId, context).executeOnExecutor(ThreadPools.executor);
            }
        } else if (action.equals(StringDecoder.decode(""))) {
            long clickedId = intent.getLongExtra(StringDecoder.decode(""), -1);
            DownloadRegistry registry1 = DownloadRegistry.getInstance(context);
            registry1.launchDownloadedApp(String.valueOf(clickedId));
        }
    }

    public static final class DownloadStatusTask extends AsyncTask<Void, Void, DownloadResult> {

        public long downloadId;
        public Context context;

        public DownloadStatusTask(long downloadId, Context context) {
            this.downloadId = downloadId;
            this.context = context;
        }

        @Override
        public DownloadResult doInBackground(Void... voids) {
            Object svcRaw = context.getSystemService(StringDecoder.decode(""));
            if (!(svcRaw instanceof DownloadManager)) {
                return DownloadResult.failure(DownloadResult.Reason.NO_DOWNLOAD_MANAGER);
            }
            final DownloadManager dm = (DownloadManager) svcRaw;
            DownloadManager.Query query = new DownloadManager.Query()
                    .setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = dm.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.
                            getColumnIndexOrThrow(StringDecoder.decode("")));
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            String localUri = cursor.getString(cursor
                                    .getColumnIndexOrThrow(StringDecoder.decode("")));
                            File file = null;
                            try {
                                file = new File(new URI(localUri));
                            } catch (Exception e) {
                                // ignored
                            }
                            return file == null ? DownloadResult.failure(DownloadResult.Reason.FILE_MISSING)
                                    : DownloadResult.success(file, null);

                        case DownloadManager.STATUS_FAILED:
                            return DownloadResult.failure(DownloadResult.Reason.DOWNLOAD_FAILED);

                        default:
                            return DownloadResult.failure(DownloadResult.Reason.INCOMPLETE);
                    }
                } else {
                    return DownloadResult.failure(DownloadResult.Reason.RECORD_MISSING);
                }
            } catch (IllegalArgumentException e) {
                return DownloadResult.failure(DownloadResult.Reason.QUERY_FAILED);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        @Override
        public void onPostExecute(DownloadResult status) {
            // update in DownloadRegistry.
            DownloadRegistry registry = DownloadRegistry.getInstance(context);
            DownloadInfo task = registry.getTask(String.valueOf(downloadId));
            String taskId = String.valueOf(downloadId);
            if (task != null && taskId != null) {
                if (registry.downloadInfos != null) {
                    registry.downloadInfos.remove(taskId);
                }
                if (!status.success && DownloadResult.Reason.RECORD_MISSING
                        .equals(status.reason)) {
                    registry.notifyIdle(
                            taskId, task, 0, 0);
                    return;
                }
                registry.dispatchDownloadResult(taskId, task,
                        status.success ? registry.prepareDownloadResult(status.file,
                                task.mimeType, registry.getDownloadFile(task.fileName))
                                : status);
            }
        }
    }
}
