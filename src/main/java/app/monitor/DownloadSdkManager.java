package app.monitor;

import android.content.Context;

/**
 * The ad-download manager of the app: joins the download engine to the context it is given, builds the download
 * dialogs, and keeps the time it was started (ResumeManager offers only downloads finished before it).
 */
public class DownloadSdkManager {

    private static volatile DownloadSdkManager instance;

    private volatile long createdTime = System.currentTimeMillis();

    private final DialogProvider dialogProvider = context -> new DialogBuilder2(context);

    private volatile InstallListener installListener;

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

    /** Builds the download dialogs with the platform AlertDialog. */
    public DialogProvider getDialogProvider() {
        return dialogProvider;
    }

    /** The host's install listener; none is set. */
    public InstallListener getInstallListener() {
        return installListener;
    }

    /** Whether the download prompts look their strings up by name instead of using the app's R; they use R. */
    public boolean useResourceLookup() {
        return false;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void resetCreatedTime() {
        createdTime = System.currentTimeMillis();
    }
}
