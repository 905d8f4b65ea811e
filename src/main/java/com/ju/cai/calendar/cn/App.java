package com.ju.cai.calendar.cn;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.monitor.ActivationManager;
import app.monitor.ActivityEventTracker;
import app.monitor.AnalyticsSdk;
import app.monitor.CrashConfig;
import app.monitor.DebugLog;
import app.monitor.EventLogger;
import app.monitor.TokenManager;
import app.monitor.DownloadConfigBuilder;
import app.monitor.DownloadDao2;
import app.monitor.ExpManager;
import app.monitor.ExpManager2;
import app.monitor.InstanceHolder;
import app.monitor.PageTimeTracker;
import app.monitor.EventReporter4;
import app.monitor.EventSink;
import app.monitor.MaterialLoader;
import app.monitor.MediationHolder;
import app.monitor.PopupComponentImpl;
import app.monitor.StringDecoder;
import app.monitor.LooperLagMonitor;
import app.monitor.MonitorListener;
import app.monitor.MonitorManager2;
import app.monitor.PushApi;
import app.monitor.PushManager;
import app.monitor.PushServiceManager;
import app.monitor.SdkInitializer;
import app.monitor.SdkInitializer2;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;
import com.daltedex.ads.naga.internal.ConfigFetchTask;
import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.InitConfig;
import com.daltedex.business.bbase;
import com.daltedex.business.base.AccountConfig;
import com.eldedor.android.mediation.impl.bd.BDPlatform;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.config.FunctionConfigImpl;
import com.eldedor.android.mediation.wrapper.IDataCollector;
import com.eldedor.android.mediation.wrapper.MediationWrapper;
import com.eldedor.android.mediation.wrapper.ResumePopup;
import com.ta.utdid2.device.UTDevice;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The application: brings up each bundled part through its start-up entry, in order, and logs under
 * {@link #TAG} what each entry did.
 */
public class App extends Application {
    public static final String TAG = "App";

    /** Receives the monitors' events (lag, launches, watchdog) and records them as bbase usage events. */
    final MonitorListener monitorListener = new MonitorListener() {
        @Override
        public void onEvent(String eventName, Map params) {
            bbase.usage().record(eventName, params);
        }

        @Override
        public List<String> getEventNames() {
            // The lag monitor counts stack frames of classes under these prefixes as the app's own
            return Collections.singletonList(getPackageName());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The business framework comes first: the other parts hand themselves to it.
        DebugLog.initDebugFlag(this);
        bbase.init(this, new bbase.Config(getPackageName(), getString(R.string.app_channel))
                .setServer(getString(R.string.server_url), null)
                .setDebug(DebugLog.isDebuggable()));
        Log.i(TAG, "bbase.init: " + bbase.getInitStatus() + ", channel " + bbase.getChannel());

        // Start-up entries of the parts that are built, each logged. Not called yet: TrackerManager.init (AppState.init
        // ends in Logger, which cannot load: its system-property key is hidden, and page tracking would then throw on
        // every page change), DeviceRegistrar.start and DownloadHelper.init (not built yet).
        ActivityEventTracker.getInstance().register(this);
        Log.i(TAG, "ActivityEventTracker.register: activity callbacks and the broadcast-event receiver registered");

        EventLogger.init();
        Log.i(TAG, "EventLogger.init: business event logger handed to bbase and started (usage statistics environment set)");

        InstanceHolder.companion.register();
        Log.i(TAG, "InstanceHolder.register: upgrade options handed to bbase");

        try {
            AnalyticsSdk.register();
            Log.i(TAG, "AnalyticsSdk.register: vendor analytics tracker in bbase's registry"
                    + (bbase.getAccountConfig().getTtAppLog() == null ? " (no vendor account: stays off)" : ""));
        } catch (ExceptionInInitializerError | NoClassDefFoundError e) {
            Log.w(TAG, "AnalyticsSdk.register stopped: hidden literal", e);
        }

        // Network stack: the SDK keeps the context and follows foreground/background; the traffic bridge and
        // the HTTP disk cache are handed to it (both stay off: the class names they look for are hidden).
        anetwork.channel.http.NetworkSdkSetting.init(this);
        anet.channel.flow.NetworkAnalysis.setInstance(new anet.channel.a.a());
        anet.channel.b.a diskCache = new anet.channel.b.a();
        diskCache.a();
        app.monitor.CacheFactory.addCache(diskCache);
        Log.i(TAG, "NetworkSdkSetting.init: context and app lifecycle kept; traffic bridge and disk cache registered");
        anet.channel.horserace.HorseRaceManager.init();
        Log.i(TAG, "HorseRaceManager.init: strategy-update and background listeners registered");
        new anet.channel.c.a().register();
        Log.i(TAG, "anet.channel.c.a.register: no Orange listener registered (the Orange class name is a hidden literal)");

        // Ad mediation: its events and the popups' events go to the usage recorder.
        MediationEvents events = new MediationEvents();
        EventReporter4.getInstance().setSink(events);
        MediationManager.sDebugMode = DebugLog.isDebuggable();
        MediationManager.init(this, events);
        MediationHolder.setProvider(MediationManager::getInstance);
        MaterialLoader.setAdSpace(getResources().getInteger(R.integer.ad_space_page));
        Log.i(TAG, "MediationManager.init: settings, placement configs and risk switch set up; popup event sink, mediation provider and page ad space set");
        try {
            // the Baidu adapter's init config, under the key its checkInitConfig reads
            MediationManager.getInstance().registerPlatform(new BDPlatform(), new JSONObject()
                    .put(StringDecoder.decode("VkARaVhW"), getString(R.string.mediation_bd_app_sid)));
            Log.i(TAG, "BDPlatform.initialize: Baidu adapter registered with the mediation");
        } catch (JSONException | RuntimeException e) {
            Log.w(TAG, "BDPlatform.initialize stopped", e);
        }
        final int resumeSpace = getResources().getInteger(R.integer.ad_space_resume);
        try {
            MediationWrapper.init(this, events);
            MediationWrapper.INSTANCE.setDebug(DebugLog.isDebuggable());
            new ResumePopup.Builder().setContext(this).setAdSpace(resumeSpace).setShowTrigger(MainActivity.class).build();
            Log.i(TAG, "MediationWrapper.init: popup lifecycle registered, resume popup on ad space " + resumeSpace);
        } catch (Throwable e) {
            Log.w(TAG, "MediationWrapper.init stopped", e);
        }
        new Thread(() -> {
            FunctionConfigImpl config = MediationManager.getInstance().loadConfig(resumeSpace);
            if (config.getConfigErrorCode() == 8004) {
                Log.w(TAG, "FunctionConfigManager.loadConfig stopped: hidden literal (the config address)");
            } else {
                Log.i(TAG, "FunctionConfigManager.loadConfig: config of ad space " + resumeSpace + ", code " + config.getConfigErrorCode());
            }
        }, "mediation-config").start();

        DownloadDao2.initWithConfig(new DownloadConfigBuilder(this));
        Log.i(TAG, "DownloadDao2.initWithConfig: download engine set up (task store, scheduler, OkHttp), receiver registered");
        LooperLagMonitor.getInstance().init(this, monitorListener);
        Log.i(TAG, "LooperLagMonitor.init: main-looper lag monitor started");
        // After the lag monitor, so that its dispatch hook (LooperMonitor2, which times the ANR poll) is the main
        // looper's printer
        try {
            SdkInitializer.init(this, new CrashConfig(bbase.getChannel()).setDeviceId(bbase.coa()), true, true);
            Log.i(TAG, "SdkInitializer.init: crash handler, ANR monitor and delayed upload of stored crashes started");
        } catch (ClassCastException e) {
            // the ANR monitor's prefs slot is hidden and shared with the watchdog's
            Log.w(TAG, "SdkInitializer.init stopped: hidden literal", e);
        }
        MonitorManager2.getInstance().init(this, monitorListener);
        Log.i(TAG, "MonitorManager2.init: background, app-state, launch and watchdog monitors started");

        SdkInitializer2.initAdNet();
        SdkInitializer2.setServiceProvider(new com.bytedance.sdk.openadsdk.image.SdkInfoProvider(this));
        SdkInitializer2.init(this, this, false);
        Log.i(TAG, "SdkInitializer2.init: SDK info provider handed to the network library, registry set, settings refresh requested, re-fetch on each activity resume");
        com.bytedance.sdk.openadsdk.multipro.data.RemoteSpClient.setContext(this);
        Log.i(TAG, "RemoteSpClient.setContext: the ad SDK's preferences go through its shared provider");
        com.bytedance.sdk.openadsdk.util.StorageUtils.setAppContext(this);
        Log.i(TAG, "StorageUtils.setAppContext: the ad SDK's cache folders are under " + com.bytedance.sdk.openadsdk.util.StorageUtils.getDiskCacheDir());
        com.bytedance.sdk.openadsdk.core.widget.webview.offline.OfflineConfigManager.loadFromFile();
        Log.i(TAG, "OfflineConfigManager.loadFromFile: offline page config "
                + (com.bytedance.sdk.openadsdk.core.widget.webview.offline.OfflineConfigManager.getConfig() == null
                ? "not found (its file name is a hidden literal)" : "loaded"));

        PushManager.install();
        bbase.ccc.get(PushApi.class).start();
        Log.i(TAG, "PushManager.install/start: push client handed to bbase; channels, show and click handlers set, message pull requested");
        PushServiceManager.getInstance().start();
        Log.i(TAG, "PushServiceManager.start: push service started and bound, hourly check scheduled");

        // Activation: NEW or UPGRADE posted to bbase's server address on the manager's worker, then the heartbeat
        ActivationManager activation = ActivationManager.getInstance(this);
        activation.startActivate();
        activation.startHeartbeat();
        Log.i(TAG, "ActivationManager.startActivate: activation posted to " + bbase.getServerUrl()
                + " on its worker; heartbeat every 30 s after 15 s");
        TokenManager.setup(this, activation.getToken());
        Log.i(TAG, "TokenManager.setup: token recorded; its launch report waits for the activation token");

        try {
            PageTimeTracker.init();
            Log.i(TAG, "PageTimeTracker.init: page timer among bbase's initializers, activity callbacks registered");
        } catch (ClassCastException e) {
            // its preference keys are all one hidden name: a stored number and a stored text clash
            Log.w(TAG, "PageTimeTracker.init stopped: hidden literal", e);
        }

        // Ad-download tracking: the stored install-pending download records are scanned (their fields are
        // stored under hidden JSON keys, so none reads back as pending)
        app.monitor.DownloadConfigFactory.getInstance().onResult(0);
        Log.i(TAG, "DownloadConfigFactory.onResult: scan of the install-pending download records started");

        // A/B experiments: values from the experiment database, then the join with the experiment server and its
        // delayed full check; a change of the experiments refreshes the values.
        ExpManager experiments = new ExpManager();
        experiments.init(this);
        ExpManager2 expSync = new ExpManager2(this, experiments::refresh);
        expSync.startJoin(bbase.coa(), Build.BRAND, Locale.getDefault().toString(), Build.MODEL,
                Locale.getDefault().getCountry(),
                ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkOperatorName(),
                experiments.getEnabledKeys());
        expSync.scheduleDelayedCheck();
        Log.i(TAG, "ExpManager.init: " + experiments.getEnabledKeys().size() + " experiments on; ExpManager2 joined, full check scheduled");

        // Popups: the ad spaces of the enter and exit materials, and the popup component in bbase's components
        bbase.getAccountConfig().setMaterial(new AccountConfig.MaterialConfig(
                new AccountConfig.MaterialBean(getResources().getInteger(R.integer.ad_space_enter)),
                new AccountConfig.MaterialBean(getResources().getInteger(R.integer.ad_space_exit))));
        PopupComponentImpl.init();
        Log.i(TAG, "PopupComponentImpl.init: enter and exit popups registered with bbase's components");

        // Naga ad SDK: keeps the app's identity and starts its config load (the config address is a hidden
        // literal, so the load takes its failure path and the defaults answer); the encrypted app list is
        // fetched on a worker thread and stops at the SDK server's hidden address.
        NagaAds.init(this, new NagaOptions(getPackageName(), bbase.getChannel()).setDeviceId(bbase.coa()));
        Log.i(TAG, "NagaAds.init: context and options kept, config load started");
        new Thread(() -> {
            try {
                Log.i(TAG, "ConfigFetchTask: " + new ConfigFetchTask(this).call().size() + " app record(s)");
            } catch (Exception e) {
                Log.w(TAG, "ConfigFetchTask stopped: hidden literal", e);
            }
        }, "naga-app-list").start();

        // Baidu ad SDK: the plugin loader (its crash reporter becomes the default handler) loads the stored or the
        // bundled plugin on a thread of its own; a failure goes to its main-thread handler, which logs it.
        com.baidu.mobads.utils.XAdSDKFoundationFacade.getInstance().setApplicationContext(this);
        com.baidu.mobads.report.AdReporter.getInstance().init(this);
        new com.baidu.mobads.loader.AdContainerLoader2(this).loadAsyncMain(
                success -> Log.i(TAG, "AdContainerLoader2: plugin loaded " + success));
        Log.i(TAG, "AdContainerLoader2.loadAsync: SDK crash reporter installed, plugin load started");

        // QQ (GDT) ad SDK: set up with the app id (settings, plugin manager, device and app status), then its one
        // status report, an enciphered POST on the SDK's pool (its body's charset is a hidden literal)
        com.qq.e.comm.managers.GDTADManager gdt = com.qq.e.comm.managers.GDTADManager.getInstance();
        if (gdt.initWith(this, getString(R.string.gdt_app_id))) {
            try {
                com.qq.e.comm.services.StatusReporter.getInstance().report(this, gdt.getSM(), gdt.getPM(),
                        gdt.getDeviceStatus(), gdt.getAppStatus(), System.nanoTime());
                Log.i(TAG, "StatusReporter.report: QQ ad SDK set up, status report submitted");
            } catch (java.nio.charset.IllegalCharsetNameException e) {
                Log.w(TAG, "StatusReporter.report stopped: hidden literal", e);
            }
        }

        // Ad SDK offline resource packs: takes up the packs kept from an earlier run (their folder and manifest
        // names are hidden literals, so none is found)
        com.bytedance.sdk.openadsdk.core.cache.OfflineResourceCache.getInstance().loadExistingCache();
        Log.i(TAG, "OfflineResourceCache.loadExistingCache: kept offline packs are being read");

        // Ad SDK video preload: the main cache folder (100 MB), the metadata table and the preload pool; the pool's
        // helper (ProxyUtils) names its charset with a hidden literal, so the start stops there
        try {
            com.bytedance.sdk.openadsdk.download2.PreloadSettings.init(new com.bytedance.sdk.openadsdk.download2.cache.MainCache(
                    new java.io.File(getCacheDir(), "video_preload"), 100L * 1024 * 1024), this);
            Log.i(TAG, "PreloadSettings.init: video preload cache and pool set up");
        } catch (ExceptionInInitializerError e) {
            Log.w(TAG, "PreloadSettings.init stopped: hidden literal", e);
        }

        // Naga ad SDK downloads: the system DownloadManager's broadcasts (completion, notification click) and
        // network changes (a reconnect re-pushes download progress); the actions and service name are hidden
        com.daltedex.ads.naga.internal.DownloadReceiver.register(this);
        Log.i(TAG, "DownloadReceiver.register: download broadcasts receiver registered");
        com.daltedex.ads.naga.internal.NetworkReceiver.register(this);
        Log.i(TAG, "NetworkReceiver.register: network callback made (registered where the hidden service is found)");

        // Analytics engine: OAID readers, header, page sessions, and the register/telephony/event/AB/sync tasks
        // on its worker thread. Its settings sit under hidden preference names and keys (which all meet as one
        // name and one key) and the process-name lookups are hidden, so it can stop before its worker starts.
        try {
            AppLog.init(this, new InitConfig(null, getString(R.string.app_channel)));
            Log.i(TAG, "AppLog.init: OAID readers started, event engine and page-session tracker set up");
        } catch (RuntimeException e) {
            Log.w(TAG, "AppLog.init stopped: hidden literal", e);
        }
        try {
            Log.i(TAG, "UTDevice.getUtdid: " + UTDevice.getUtdid(this));
        } catch (RuntimeException e) {
            Log.w(TAG, "UTDevice.getUtdid stopped: hidden literal", e);
        }
    }

    /** Where the mediation's data, the popup wrapper's records and the popup events go: the usage recorder. */
    private static final class MediationEvents implements MediationManager.DataCollector, IDataCollector, EventSink {
        @Override
        public void recordData(String event, Map<String, Object> data) {
            bbase.getUsageRecorder().record(event, data);
        }

        @Override
        public void recordInternalData(String event, Map<String, Object> data) {
            bbase.getUsageRecorder().record(event, data);
        }

        @Override
        public void record(String event, Map<String, Object> data) {
            bbase.getUsageRecorder().record(event, data);
        }

        @Override
        public void onEvent(String event, Map<String, Object> data) {
            bbase.getUsageRecorder().record(event, data);
        }
    }
}
