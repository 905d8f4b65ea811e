/*
 * Process-wide singleton holding the SDK's shared state. After a successful initWith it keeps the
 * application context and the settings, plugin, device and app-status objects built from it.
 * initWith is synchronized and does its work once; later calls return true without rebuilding
 * anything, so the getters return null until some call succeeds.
 */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's start: once per process, with the app id, it sets up its settings, plugin, device and app status. */
public class GDTADManager {
    /**
     * A single thread, so tasks submitted here run one at a time in the order they were submitted.
     */
    public static final ExecutorService INIT_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final GDTADManager INSTANCE = new GDTADManager();
    /**
     * Volatile so that isInitialized sees the latest value without taking the lock that initWith
     * holds.
     */
    private volatile boolean initialized;
    private Context appContext;
    private SM sm;
    private PM pm;
    private DeviceStatus deviceStatus;
    private APPStatus appStatus;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initWith(Context context, String appId) {
        if (initialized) {
            return true;
        }
        // An app id made only of spaces also fails, since isEmpty trims it; initialized stays
        // false, so a later call can try again.
        if (context == null || StringUtil.isEmpty(appId)) {
            GDTLogger.e("GDTADManager: context and app id are required");
            return false;
        }
        // Keeps the application context rather than the caller's, so the manager never holds on to
        // an activity.
        appContext = context.getApplicationContext();
        sm = new SM(appContext);
        pm = new PM(appContext);
        deviceStatus = new DeviceStatus(appContext);
        appStatus = new APPStatus(appId, appContext);
        // Set last, so a reader that sees true through isInitialized also sees every field
        // assigned above it.
        initialized = true;
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Context getAppContext() {
        return appContext;
    }

    public SM getSM() {
        return sm;
    }

    public PM getPM() {
        return pm;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public APPStatus getAppStatus() {
        return appStatus;
    }
}
