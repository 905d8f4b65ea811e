package app.monitor;

import android.app.Application;
import android.content.Context;

import com.cloud.typedef.TrackOrigin;

public class AppState {
    private TrackConfig config;
    private static AppState instance;
    private boolean resumeLaunch = false;
    private boolean pushLaunch = false;
    private boolean ongoingLaunch = false;
    private boolean notificationLaunch = false;
    private boolean popupLaunch = false;
    private String launchData = null;
    private Context context;
    private static boolean debugMode;
    private boolean started = false;
    private long sessionTimeout = 1000L * 30L;
    private String deviceId;
    private ActivityWatcher activityWatcher;

    public static void init(Application context, boolean debugMode, TrackConfig trackConfig) {
        AppState.debugMode = debugMode;
        if (instance == null) {
            instance = new AppState(context, trackConfig);
        }
        Logger.setEnabled(debugMode);
    }

    public static AppState getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return instance;
    }

    private AppState(Application ctx, TrackConfig trackConfig) {
        context = ctx;
        ActivityTracker.init(ctx);
        config = trackConfig;
        activityWatcher = new ActivityWatcher(ActivityTracker.getInstance());
        deviceId = ProcessUtils.getCurrentProcessName(ctx);
        // the overlay is the debug build's: it is built and shown when the tracker runs in debug mode
        started = debugMode;
        if (started) {
            registerTracker();
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public ActivityWatcher getActivityWatcher() {
        return activityWatcher;
    }

    public static TrackConfig getConfig() {
        return AppState.instance.config;
    }

    public boolean isStarted() {
        return started;
    }

    public Context getContext() {
        return context;
    }

    public TrackOrigin getLaunchOrigin() {
        if (ongoingLaunch) {
            return TrackOrigin.ONGOING_NOTIFICATION_LAUNCH;
        } else if (pushLaunch) {
            return TrackOrigin.PUSH_NOTIFICATION_LAUNCH;
        } else if (notificationLaunch) {
            return TrackOrigin.NOTIFICATION_LAUNCH;
        } else if (popupLaunch) {
            return TrackOrigin.OUTER_POPUP_LAUNCH;
        } else if (resumeLaunch) {
            return TrackOrigin.RESUME;
        }
        return TrackOrigin.ICON_LAUNCH;
    }

    public String getLaunchData() {
        return launchData;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void markResumed() {
        pushLaunch = false;
        notificationLaunch = false;
        ongoingLaunch = false;
        popupLaunch = false;
        launchData = null;
        resumeLaunch = true;
    }

    public void setPushLaunch(boolean flag) {
        this.pushLaunch = flag;
    }

    public void setLaunchData(String launchData) {
        this.launchData = launchData;
    }

    private void registerTracker() {
        DebugViewManager.Builder builder = new DebugViewManager.Builder(context)
                .addItem(LogPanel.Companion.getInstance());
        DebugViewManager.companion.getInstance().setConfig(builder);
        if (started) {
            DebugViewManager.companion.getInstance().show();
        }
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public long getSessionId() {
        return SPUtils.getDefault().getLong(StringDecoder.decode(""), -1L) + 1L;
    }

    public String getCurrentPage() {
        return TrackingManager.companion.getInstance().getPageId();
    }

    /** Whether this is the app's main process (its name is the package name). */
    public static boolean isPrimaryProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }

    /** The ad SDK fetches its settings in the main process. */
    public static boolean shouldFetchConfig(Context context) {
        return isPrimaryProcess(context);
    }
}
