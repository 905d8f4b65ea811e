package com.ju.cai.calendar.cn;

import android.app.Application;
import android.util.Log;

import app.monitor.ActivityEventTracker;

/**
 * The application: brings up each bundled part through its start-up entry, in order, and logs under
 * {@link #TAG} what each entry did.
 */
public class App extends Application {
    public static final String TAG = "App";

    @Override
    public void onCreate() {
        super.onCreate();
        // bbase: the business framework (com.daltedex.business.bbase) is initialised first, here.

        // Start-up entries of the parts that are built. Each later part adds its entry here, from:
        // AppState.init, SdkInitializer.init (crash), MonitorManager2.init, LooperLagMonitor.getInstance().init,
        // AppContext2.init (analytics facade), ActivationManager.getInstance(ctx).startActivate(),
        // PageTimeTracker.init/register, TrackerManager.init, PushManager.install/start,
        // PushServiceManager.getInstance().start(), SdkInitializer2.init (ads), MediationWrapper.init,
        // DownloadDao2.initWithConfig, ExpManager.init, EventLogger.init, DeviceRegistrar.start, IdFacade.init,
        // PopupComponentImpl.init, AnalyticsSdk.register, UTDevice.getUtdid, HorseRaceManager.init.
        ActivityEventTracker.getInstance().register(this);
        Log.i(TAG, "ActivityEventTracker.register: activity callbacks and the broadcast-event receiver registered");
    }
}
