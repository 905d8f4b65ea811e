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

    private volatile String channelId;

    private volatile NotificationBuilderFactory builderFactory;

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

    /** The host's notification channel for downloads; none is set, so the notifier makes its own. */
    public String getChannelId() {
        return channelId;
    }

    /** The host's maker of notification builders; none is set, so the notifier uses NotificationCompat's. */
    public NotificationBuilderFactory getBuilderFactory() {
        return builderFactory;
    }

    public interface NotificationBuilderFactory {
        androidx.core.app.NotificationCompat.Builder createBuilder(Context context, String channelId);
    }

    /**
     * Starts the download that the click describes, with its listener and, when it shows a notification, the
     * notification listener (SizeLimitDownloadListener); its download id, or 0 without a URL.
     */
    public int open(ClickInfo info) {
        if (info == null || android.text.TextUtils.isEmpty(info.getUrl())) {
            return 0;
        }
        TaskListener2 notification = info.getSecondaryListener();
        if (notification == null && info.isShowNotification()) {
            notification = info.getCallback() != null ? new SizeLimitDownloadListener(info.getCallback())
                    : new SizeLimitDownloadListener(info.getContext(), 0, info.getTitle(), info.getSavePath(),
                    info.getTaskName(), info.getMimeType());
        }
        return DownloadDao2.createTaskBuilder(info.getContext())
                .addQueuedTask(info.getPrimaryListener())
                .addPausedTask(notification)
                .setTaskDescription(info.getUrl())
                .setTaskPath(info.getSavePath())
                .setTaskName(info.getTaskName())
                .setTaskTitle(info.getTitle())
                .setTaskTag(info.getMimeType())
                .setDownloadCallback(info.getSessionConfig())
                .startDownload();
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
