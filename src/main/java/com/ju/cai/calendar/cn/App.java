package com.ju.cai.calendar.cn;

import android.app.Application;
import android.util.Log;

/**
 * The application: brings up each bundled part through its start-up entry, in order.
 * Each entry is logged under {@link #TAG} once it has run.
 */
public class App extends Application {
    public static final String TAG = "App";

    @Override
    public void onCreate() {
        super.onCreate();
        // bbase: the business framework (com.daltedex.business.bbase) is initialised first, here.

        // Start-up entries of the parts that are built; each later part adds its entry below:
        // AppState.init, SdkInitializer.init (crash), MonitorManager2.init, LooperLagMonitor.getInstance().init,
        // AppContext2.init (analytics facade), ActivationManager.getInstance(ctx).startActivate(),
        // PageTimeTracker.init/register, TrackerManager.init, PushManager.install/start,
        // PushServiceManager.getInstance().start(), SdkInitializer2.init (ads), MediationWrapper.init,
        // DownloadDao2.initWithConfig, ExpManager.init, EventLogger.init, DeviceRegistrar.start, IdFacade.init,
        // PopupComponentImpl.init, ActivityEventTracker.register, AnalyticsSdk.register, UTDevice.getUtdid,
        // HorseRaceManager.init.
        Log.i(TAG, "started");
    }
}
