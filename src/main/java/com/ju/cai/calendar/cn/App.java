package com.ju.cai.calendar.cn;

import android.app.Application;
import android.util.Log;

import app.monitor.ActivityEventTracker;
import app.monitor.AnalyticsSdk;
import app.monitor.DebugLog;
import app.monitor.InstanceHolder;

import com.daltedex.business.bbase;

/**
 * The application: brings up each bundled part through its start-up entry, in order, and logs under
 * {@link #TAG} what each entry did.
 */
public class App extends Application {
    public static final String TAG = "App";

    @Override
    public void onCreate() {
        super.onCreate();
        // The business framework comes first: the other parts hand themselves to it.
        DebugLog.initDebugFlag(this);
        bbase.init(this, new bbase.Config(getPackageName(), getString(R.string.app_channel))
                .setServer(getString(R.string.server_url), null)
                .setDebug(DebugLog.isDebuggable()));
        Log.i(TAG, "bbase.init: " + bbase.getInitStatus() + ", channel " + bbase.getChannel());

        // Start-up entries of the parts that are built. Each later part adds its entry here, from:
        // TrackerManager.init (which calls AppState.init with its config), SdkInitializer.init (crash), MonitorManager2.init, LooperLagMonitor.getInstance().init,
        // AppContext2.init (analytics facade), ActivationManager.getInstance(ctx).startActivate(),
        // PageTimeTracker.init/register, PushManager.install/start,
        // PushServiceManager.getInstance().start(), SdkInitializer2.init (ads), MediationWrapper.init,
        // DownloadDao2.initWithConfig, ExpManager.init, EventLogger.init, DeviceRegistrar.start, IdFacade.init,
        // PopupComponentImpl.init, UTDevice.getUtdid.
        ActivityEventTracker.getInstance().register(this);
        Log.i(TAG, "ActivityEventTracker.register: activity callbacks and the broadcast-event receiver registered");

        InstanceHolder.companion.register();
        Log.i(TAG, "InstanceHolder.register: upgrade options handed to bbase");

        try {
            AnalyticsSdk.register();
            Log.i(TAG, "AnalyticsSdk.register: vendor analytics tracker in bbase's registry"
                    + (bbase.getAccountConfig().getTtAppLog() == null ? " (no vendor account: stays off)" : ""));
        } catch (ExceptionInInitializerError e) {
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
    }
}
