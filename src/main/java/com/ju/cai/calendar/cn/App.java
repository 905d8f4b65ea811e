package com.ju.cai.calendar.cn;

import android.app.Application;
import android.util.Log;

import app.monitor.ActivityEventTracker;
import app.monitor.CrashConfig;
import app.monitor.DebugLog;
import app.monitor.LooperLagMonitor;
import app.monitor.MonitorListener;
import app.monitor.MonitorManager2;
import app.monitor.SdkInitializer;

import com.daltedex.business.bbase;

import java.util.Collections;
import java.util.List;
import java.util.Map;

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
                .setDebug(DebugLog.isDebuggable()));
        Log.i(TAG, "bbase.init: " + bbase.getInitStatus() + ", channel " + bbase.getChannel());

        // Start-up entries of the parts that are built. Each later part adds its entry here, from:
        // TrackerManager.init (which calls AppState.init with its config),
        // AppContext2.init (analytics facade), ActivationManager.getInstance(ctx).startActivate(),
        // PageTimeTracker.init/register, PushManager.install/start,
        // PushServiceManager.getInstance().start(), SdkInitializer2.init (ads), MediationWrapper.init,
        // DownloadDao2.initWithConfig, ExpManager.init, EventLogger.init, DeviceRegistrar.start, IdFacade.init,
        // PopupComponentImpl.init, AnalyticsSdk.register, UTDevice.getUtdid, HorseRaceManager.init.
        ActivityEventTracker.getInstance().register(this);
        Log.i(TAG, "ActivityEventTracker.register: activity callbacks and the broadcast-event receiver registered");
        SdkInitializer.init(this, new CrashConfig(bbase.getChannel()).setDeviceId(bbase.coa()), true, true);
        Log.i(TAG, "SdkInitializer.init: crash handler, ANR monitor and delayed upload of stored crashes started");
        MonitorManager2.getInstance().init(this, monitorListener);
        Log.i(TAG, "MonitorManager2.init: background, app-state, launch and watchdog monitors started");
        LooperLagMonitor.getInstance().init(this, monitorListener);
        Log.i(TAG, "LooperLagMonitor.init: main-looper lag monitor started");
    }
}
