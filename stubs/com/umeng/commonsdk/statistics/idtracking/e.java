/* Stand-in for the Umeng common SDK (not served by any registry): tracks the device ids and hands out their snapshot. */
package com.umeng.commonsdk.statistics.idtracking;

import android.content.Context;

import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.statistics.proto.c;

public class e {
    private static e instance;
    private final Context context;
    private final c snapshot = new c();

    private e(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized e a(Context context) {
        if (instance == null && context != null) {
            instance = new e(context);
        }
        return instance;
    }

    /** Reads the ids again. */
    public synchronized void a() {
        snapshot.ids.put("android_id", DeviceConfig.getDeviceId(context));
    }

    public synchronized c b() {
        return snapshot;
    }
}
