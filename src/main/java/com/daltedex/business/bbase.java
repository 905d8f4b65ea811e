package com.daltedex.business;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.lamech.push.ActStatus;
import com.daltedex.lamech.push.LamechPush;
import com.daltedex.lamech.push.PushAnalyzeInfo;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import app.monitor.AnalyticsTracker;
import app.monitor.ApiClient;
import app.monitor.ApplicationInitializer;
import app.monitor.LoggerApi;
import app.monitor.ResponseCallback;

/**
 * The business framework: holds the Application and the app's config, logs, records usage events
 * and keeps the registries that the app's parts add themselves to. {@link #init} is called first
 * in Application.onCreate; a part that registers later is brought up at once.
 */
public final class bbase {

    private static final String TAG = "bbase";

    public enum BBaseInitStatus { NONE, INITIALIZING, COMPLETE }

    /** Start-up parts: each is handed the Application when bbase is initialised. */
    public static final List<ApplicationInitializer> initializers = new CopyOnWriteArrayList<ApplicationInitializer>() {
        @Override
        public boolean add(ApplicationInitializer initializer) {
            boolean added = super.add(initializer);
            if (app != null) {
                initializer.register(app);
            }
            return added;
        }
    };

    /** The app's components (popups, materials). */
    public static final Registry<Object> components = new Registry<>(null);

    /** Analytics SDKs: initialised with bbase, told of resumed/paused screens, handed every usage record. */
    public static final Registry<AnalyticsTracker> trackerRegistry = new Registry<>(AnalyticsTracker::init);

    /** Services the app hands to bbase (push, upgrade options). */
    public static final Services ccc = new Services();

    public static final Core core = new Core();

    private static final Env env = new Env();
    private static final AdManager adManager = new AdManager();
    private static final RemoteSettings remoteSettings = new RemoteSettings();
    private static final ActivityRecord createdActivity = new ActivityRecord();
    private static final ActivityRecord frontActivity = new ActivityRecord();
    private static final RequestManager requestManager = new RequestManager();
    private static final UsageRecorder usageRecorder = new UsageRecorder();
    private static final AppTracer appTracer = new AppTracer();
    private static final PushReports pushReports = new PushReports();

    private static volatile Application app;
    private static volatile Config config;
    private static volatile BBaseInitStatus initStatus = BBaseInitStatus.NONE;
    private static volatile LoggerApi logger;

    private bbase() {
    }

    /**
     * Initialises bbase: keeps the Application and config, brings up the initializers, trackers
     * and logger registered so far, and follows the screens for the trackers.
     */
    public static synchronized void init(Application application, Config appConfig) {
        if (app == application) {
            return;
        }
        config = appConfig;
        initStatus = BBaseInitStatus.INITIALIZING;
        app = application;
        application.registerActivityLifecycleCallbacks(new ScreenCallbacks());
        for (ApplicationInitializer initializer : initializers) {
            // a part that stops (e.g. at a hidden literal) is logged; the others are still brought up
            try {
                initializer.register(application);
            } catch (RuntimeException e) {
                Log.w(TAG, initializer.getClass().getSimpleName() + " stopped", e);
            }
        }
        trackerRegistry.start();
        if (logger != null) {
            logger.start();
        }
        initStatus = BBaseInitStatus.COMPLETE;
        log("init complete: " + appConfig.getPkg() + " " + appConfig.getChannel());
    }

    public static Application getApp() {
        return app;
    }

    public static Application app() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    public static Context cca() {
        return app;
    }

    /** The tag a web tab is launched with: the app's channel. */
    public static String cot() {
        return getChannel();
    }

    public static Config getConfig() {
        return config;
    }

    public static Config getChannelConfig() {
        return config;
    }

    public static String getChannel() {
        return config.getChannel();
    }

    public static String getChannelCode() {
        return config.getChannelCode();
    }

    public static String getSecret() {
        return config.getSecret();
    }

    public static String getServerUrl() {
        return config.getServerUrl();
    }

    public static boolean isEnabled() {
        return config != null && config.isEnabled();
    }

    public static String getFeedbackInfo() {
        return config.getFeedbackInfo();
    }

    public static AccountConfig getAccountConfig() {
        return config.getAccountConfig();
    }

    /** The enter popup's settings. */
    public static EnterConfig getEnterConfig() {
        return ENTER_CONFIG;
    }

    /** The app's popup materials in this run. */
    public static MaterialComponent getMaterialComponent() {
        return MATERIAL_COMPONENT;
    }

    private static final EnterConfig ENTER_CONFIG = new EnterConfig();
    private static final MaterialComponent MATERIAL_COMPONENT = new MaterialComponent();

    /** The enter popup's key: the type of the app's enter material. */
    public static final class EnterConfig {
        EnterConfig() {
        }

        public String getPopupKey() {
            AccountConfig.MaterialBean enter = MATERIAL_COMPONENT.getEnterMaterial();
            return enter.getType();
        }
    }

    /** The app's popup materials: the enter material, and a new run in which none was shown yet. */
    public static final class MaterialComponent {
        private final AccountConfig.MaterialBean none = new AccountConfig.MaterialBean();

        MaterialComponent() {
        }

        public AccountConfig.MaterialBean getEnterMaterial() {
            AccountConfig.MaterialConfig material = getAccountConfig().getMaterial();
            return material != null && material.getEnter() != null ? material.getEnter() : none;
        }

        public void prepare() {
            AccountConfig.MaterialConfig material = getAccountConfig().getMaterial();
            if (material != null) {
                for (AccountConfig.MaterialBean bean : new AccountConfig.MaterialBean[]{material.getEnter(), material.getExit()}) {
                    if (bean != null) {
                        bean.setShown(false);
                    }
                }
            }
        }
    }

    public static String getVersion() {
        return getVersionInfo().getName();
    }

    /** The app's version code, as text. */
    public static String getBuild() {
        return String.valueOf(getVersionInfo().getCode());
    }

    /** The Android release and API level the app runs on. */
    public static String getOsInfo() {
        return Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT;
    }

    public static VersionInfo getVersionInfo() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return new VersionInfo(info.versionName, info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return new VersionInfo("", 0);
        }
    }

    public static BBaseInitStatus getInitStatus() {
        return initStatus;
    }

    public static boolean isDebug() {
        return config != null && config.isDebug();
    }

    public static boolean ccc() {
        return isDebug();
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, msg);
        }
    }

    /** Logs a named value. */
    public static void logValue(String name, String value) {
        log(name + "=" + value);
    }

    public static AdManager getAdManager() {
        return adManager;
    }

    public static RemoteSettings getRemoteConfig() {
        return remoteSettings;
    }

    public static void ccc(String msg) {
        log(msg);
    }

    public static void cco(String msg) {
        log(msg);
    }

    /** The device's Android id, which stays the same when the app is installed again. */
    public static String coa() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void ccc(String tag, String msg) {
        log(tag, msg);
    }

    public static void ccw(String tag, String msg) {
        if (isDebug()) {
            Log.w(tag, msg);
        }
    }

    /** The Activity created last. */
    public static ActivityRecord cow() {
        return createdActivity;
    }

    /** The Activity in front. */
    public static ActivityRecord cof() {
        return frontActivity;
    }

    public static RequestManager getRequestManager() {
        return requestManager;
    }

    public static Env getEnv() {
        return env;
    }

    public static UsageRecorder usage() {
        return usageRecorder;
    }

    public static UsageRecorder getUsageRecorder() {
        return usageRecorder;
    }

    public static UsageRecorder ccq() {
        return usageRecorder;
    }

    /** Reports of the push part: an action's status goes to the push API, an opened batch to usage. */
    public static PushReports coo() {
        return pushReports;
    }

    public static PushReports com() {
        return pushReports;
    }

    public static AppTracer ccu() {
        return appTracer;
    }

    static LoggerApi logger() {
        return logger;
    }

    /** A registry whose members are started with bbase, or at once when bbase already runs. */
    public static final class Registry<T> {
        private final List<T> items = new CopyOnWriteArrayList<>();
        private final Consumer<T> starter;

        Registry(Consumer<T> starter) {
            this.starter = starter;
        }

        public void register(T item) {
            if (item == null || items.contains(item)) {
                return;
            }
            items.add(item);
            if (app != null && starter != null) {
                starter.accept(item);
            }
        }

        List<T> getAll() {
            return items;
        }

        void start() {
            if (starter != null) {
                for (T item : items) {
                    starter.accept(item);
                }
            }
        }
    }

    /** The services handed to bbase, one per kind: a later one of the same class replaces the earlier. */
    public static final class Services {
        private final List<Object> services = new CopyOnWriteArrayList<>();

        public void ccc(Object service) {
            for (Object old : services) {
                if (old.getClass() == service.getClass()) {
                    services.remove(old);
                }
            }
            services.add(service);
        }

        /** The service of the given type handed to bbase, or null. */
        public <T> T get(Class<T> type) {
            for (Object service : services) {
                if (type.isInstance(service)) {
                    return type.cast(service);
                }
            }
            return null;
        }
    }

    public static final class PushReports {
        public void ccc(ActStatus status, ActStatus.Info info, PushAnalyzeInfo analyzeInfo) {
            LamechPush.ccc(status, info, analyzeInfo);
        }

        public void ccc(String batchId) {
            usageRecorder.record("push_open", batchId);
        }
    }

    public static final class Core {
        public void setLogger(LoggerApi loggerApi) {
            logger = loggerApi;
            if (app != null && loggerApi != null) {
                loggerApi.start();
            }
        }

        public void setInitStatus(BBaseInitStatus status) {
            initStatus = status;
        }
    }

    /** What the app tells bbase at start: its package, channel, server, secret and switches. */
    public static final class Config {
        private String pkg;
        private String channel;
        private String channelCode;
        private String serverUrl;
        private String secret;
        private String feedbackInfo;
        private boolean debug;
        private boolean enabled = true;
        private AccountConfig accountConfig = new AccountConfig(null);
        private final Usage usage = new Usage();

        public Config(String pkg, String channel) {
            this.pkg = pkg;
            this.channel = channel;
            this.channelCode = channel;
        }

        public Config setChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Config setServer(String serverUrl, String secret) {
            this.serverUrl = serverUrl;
            this.secret = secret;
            return this;
        }

        public Config setFeedbackInfo(String feedbackInfo) {
            this.feedbackInfo = feedbackInfo;
            return this;
        }

        public Config setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Config setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Config setAccountConfig(AccountConfig accountConfig) {
            this.accountConfig = accountConfig;
            return this;
        }

        public String getPkg() {
            return pkg;
        }

        public String getChannel() {
            return channel;
        }

        String getChannelCode() {
            return channelCode;
        }

        String getServerUrl() {
            return serverUrl;
        }

        String getSecret() {
            return secret;
        }

        String getFeedbackInfo() {
            return feedbackInfo;
        }

        boolean isDebug() {
            return debug;
        }

        boolean isEnabled() {
            return enabled;
        }

        AccountConfig getAccountConfig() {
            return accountConfig;
        }

        public Usage getUsage() {
            return usage;
        }
    }

    /** One Activity the app's parts follow, held weakly. */
    public static final class ActivityRecord {
        private volatile WeakReference<Activity> activity = new WeakReference<>(null);

        ActivityRecord() {
        }

        /** Takes {@code current} as the Activity. */
        public void ccc(Activity current) {
            activity = new WeakReference<>(current);
        }

        /** Lets go of {@code gone} if it is the Activity. */
        public void cco(Activity gone) {
            if (activity.get() == gone) {
                activity = new WeakReference<>(null);
            }
        }

        public Activity get() {
            return activity.get();
        }
    }

    /** Posts requests to the maker's API servers. */
    public static final class RequestManager {
        RequestManager() {
        }

        /** Posts {@code data} as JSON to {@code url}; the answer or the failure goes to the callback. */
        public void post(String url, Map<String, Object> data, ResponseCallback callback) {
            ApiClient.getInstance().postJson(url, data, null, callback);
        }
    }

    /** The app's ads as bbase sees them: the strategy that counts when each ad should have shown. */
    public static final class AdManager {
        private final AdStrategy strategy = new AdStrategy();

        AdManager() {
        }

        public AdStrategy getStrategy() {
            return strategy;
        }
    }

    /** Counts, per ad id, the occasions on which the ad should have shown. */
    public static final class AdStrategy {
        private final Map<Integer, Integer> shouldShow = new ConcurrentHashMap<>();

        AdStrategy() {
        }

        public void recordShouldShow(int adId) {
            shouldShow.merge(adId, 1, Integer::sum);
        }

        public int getShouldShowCount(int adId) {
            Integer count = shouldShow.get(adId);
            return count == null ? 0 : count;
        }
    }

    /** Switches the maker's server sets for the app: none have been fetched, so each has its default. */
    public static final class RemoteSettings {
        RemoteSettings() {
        }

        public boolean getBoolean(String key, boolean defValue) {
            return defValue;
        }
    }

    /** What earlier installs of the app left behind. */
    public static final class Env {
        Env() {
        }

        /** The ids list an earlier activation client of the app kept: this app has had none. */
        public String getOldIds() {
            return null;
        }

        /** Whether the install is activated under the product's alternate name: it is not. */
        public boolean useAlternateName() {
            return false;
        }
    }

    /** How usage statistics are uploaded. */
    public static final class Usage {
        private long realtimeUploadTime;

        /** Seconds between real-time uploads; 0 for the reporter's own interval. */
        public long getRealtimeUploadTime() {
            return realtimeUploadTime;
        }
    }

    public static final class VersionInfo {
        private final String name;
        private final long code;

        VersionInfo(String name, long code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public long getCode() {
            return code;
        }
    }

    /** Tells the trackers of resumed and paused screens. */
    private static final class ScreenCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            for (AnalyticsTracker tracker : trackerRegistry.getAll()) {
                tracker.onResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (AnalyticsTracker tracker : trackerRegistry.getAll()) {
                tracker.onPause(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
