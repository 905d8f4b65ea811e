package app.monitor;

import android.content.Context;

/**
 * The ad-download manager of the app: joins the download engine to the context it is given and keeps the time
 * it was started (ResumeManager offers only downloads finished before it).
 */
public class DownloadSdkManager {

    private static volatile DownloadSdkManager instance;

    private volatile long createdTime = System.currentTimeMillis();

    private DownloadSdkManager() {
    }

    public static DownloadSdkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadSdkManager.class) {
                if (instance == null) {
                    DownloadDao2.getInstance(context);
                    instance = new DownloadSdkManager();
                }
            }
        }
        return instance;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void resetCreatedTime() {
        createdTime = System.currentTimeMillis();
    }
}
