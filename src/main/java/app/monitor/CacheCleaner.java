package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.HashMap;

public class CacheCleaner {
    private static volatile CacheCleaner instance;
    private long lastCleanupMillis = 0;
    private HashMap<String, Integer> pendingCounts = new HashMap<>();

    public static CacheCleaner getInstance() {
        if (instance == null) {
            synchronized (CacheCleaner.class) {
                if (instance == null) {
                    instance = new CacheCleaner();
                }
            }
        }
        return instance;
    }

    // Runs the cleanup task at most once every ten minutes
    public void cleanIfDue(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        if (System.currentTimeMillis() - this.lastCleanupMillis < 600000) {
            return;
        }
        this.lastCleanupMillis = System.currentTimeMillis();
        TaskExecutor.execute(new CleanupTask(), new DownloadInfo[]{downloadInfo});
    }

    public static void cleanFileForInfo(app.monitor.DownloadInfo downloadInfo, Context context) {
        DownloadInfo info;
        if (context == null || downloadInfo == null || downloadInfo.getDownloadId() <= 0 || (info = DownloadDao2.getInstance(context).getTaskInfo((int) downloadInfo.getCacheId())) == null) {
            return;
        }
        deleteDownloadFile(info);
    }

    public static void deleteDownloadFile(DownloadInfo downloadInfo) {
        if (AppHost.getSettings().optInt(StringDecoder.decode(""), 0) == 0 || downloadInfo == null) {
            return;
        }
        try {
            String directory = downloadInfo.getDirectory();
            String fileName = downloadInfo.getFileName();
            String path = directory + File.separator + fileName;
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (!file.isFile() || !file.exists()) {
                return;
            }
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
