package app.monitor;

import android.content.Context;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/** The ad downloads the engine knows of (CleanupTask): every task of the engine's task store. */
public class AdEventManager {

    private static final AdEventManager INSTANCE = new AdEventManager();

    public static AdEventManager getInstance() {
        return INSTANCE;
    }

    /** The user chose to install the finished download: the system installer is opened for it. */
    public static void markRecordHandled(Context context, int downloadId) {
        InstallUtils.startInstall(context, downloadId, false);
    }

    public List<DownloadInfo> getDownloadInfoList(Context context) {
        List<DownloadInfo> list = new ArrayList<>();
        DownloadDao2.getInstance(context);
        DownloadDao dao = activation.getTaskCache();
        if (dao instanceof DownloadFacade) {
            SparseArray<DownloadInfo> tasks = ((DownloadFacade) dao).getTaskStore().getTasks();
            synchronized (tasks) {
                for (int i = 0; i < tasks.size(); i++) {
                    list.add(tasks.valueAt(i));
                }
            }
        }
        return list;
    }
}
