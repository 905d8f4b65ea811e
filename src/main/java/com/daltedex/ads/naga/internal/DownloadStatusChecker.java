package com.daltedex.ads.naga.internal;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import app.monitor.StringDecoder;

import java.util.concurrent.TimeUnit;

public class DownloadStatusChecker implements Runnable {
    public final Context context;
    public final long downloadId;
    public final DownloadCallback callback;

    public DownloadStatusChecker(DownloadCallback callback, long downloadId, Context context) {
        this.callback = callback;
        this.downloadId = downloadId;
        this.context = context;
    }

    public static long getDownloadId(DownloadStatusChecker checker) {
        return checker.downloadId;
    }

    public static DownloadCallback getCallback(DownloadStatusChecker checker) {
        return checker.callback;
    }

    public interface DownloadCallback {
    }

    @Override
    public void run() {
        Cursor cur = null;
        Object service = context.getSystemService(StringDecoder.decode(""));
        if (service instanceof DownloadManager) {
            DownloadManager dM = (DownloadManager) service;
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            while (true) {
                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    return;
                }
                cur = dM.query(query);
                if (cur != null) {
                    boolean hasRow;
                    try {
                        hasRow = cur.moveToFirst();
                    } catch (IllegalArgumentException e) {
                        cur.close();
                        return;
                    } catch (Throwable e) {
                        cur.close();
                        throw e;
                    }
                    if (!hasRow) {
                        break;
                    }
                    try {
                        int columnIndex = cur.getColumnIndexOrThrow(StringDecoder.decode(""));
                        int status = cur.getInt(columnIndex);
                        columnIndex = cur.getColumnIndexOrThrow(StringDecoder.decode(""));
                        int bytesCompleted = cur.getInt(columnIndex);
                        columnIndex = cur.getColumnIndexOrThrow(StringDecoder.decode(""));
                        int bytesTotal = cur.getInt(columnIndex);
                        switch (status) {
                            case DownloadManager.STATUS_PENDING:
                            case DownloadManager.STATUS_PAUSED:
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                TaskDispatcher.post(new DownloadProgressTask(this, bytesCompleted, bytesTotal));
                                break;
                            case DownloadManager.STATUS_FAILED:
                            case DownloadManager.STATUS_SUCCESSFUL:
                                return;
                            default:
                                break;
                        }
                    } catch (IllegalArgumentException e) {
                        return;
                    } finally {
                        cur.close();
                    }

                } else {
                    break;
                }
            }
            if (cur != null) {
                cur.close();
            }
        }
    }
}
