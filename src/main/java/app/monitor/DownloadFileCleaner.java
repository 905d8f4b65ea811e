package app.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public class DownloadFileCleaner {
    private static volatile DownloadFileCleaner instance;
    private Handler handler = null;

    public static DownloadFileCleaner getInstance() {
        if (instance == null) {
            synchronized (DownloadFileCleaner.class) {
                if (instance == null) {
                    instance = new DownloadFileCleaner();
                }
            }
        }
        return instance;
    }

    public void cleanFile(Context context, final DownloadInfo downloadInfo) {
        if (!isCleanEnabled()) {
            return;
        }
        try {
            File file = new File(downloadInfo.getDirectory(), downloadInfo.getFileName());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        DownloadDao2.getInstance(context).clearTaskData(downloadInfo.getDownloadId());
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                String message = StringDecoder.decode("");
                AppHost.getDialogHelper().showToast(AppHost.getContext(), message, null, 0);
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getUrl())) {
                    DownloadTask dialogTask = DialogTaskManager.getInstance().getDialogTask(downloadInfo.getUrl());
                    if (dialogTask != null) {
                        dialogTask.dismiss();
                    }
                }
            }
        });
    }

    public boolean isCleanEnabled() {
        return AppHost.getSettings().optInt(StringDecoder.decode(""), 0) == 1;
    }
}
