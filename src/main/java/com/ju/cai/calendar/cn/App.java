package com.ju.cai.calendar.cn;

import android.app.Application;
import android.util.Log;

import app.monitor.ActivityEventTracker;
import app.monitor.AnalyticsSdk;
import app.monitor.DebugLog;
import app.monitor.DownloadConfigBuilder;
import app.monitor.DownloadDao2;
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
        // ExpManager.init, EventLogger.init, DeviceRegistrar.start, IdFacade.init,
        // PopupComponentImpl.init, UTDevice.getUtdid, HorseRaceManager.init.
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

        DownloadDao2.initWithConfig(new DownloadConfigBuilder(this));
        Log.i(TAG, "DownloadDao2.initWithConfig: download engine set up (task store, scheduler, OkHttp), receiver registered");
    }
}
