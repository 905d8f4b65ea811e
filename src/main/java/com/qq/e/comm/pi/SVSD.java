package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/** The plugin's side of the download service: it gets every lifecycle call of the service. */
public interface SVSD {
    void onCreate();

    IBinder onBind(Intent intent);

    int onStartCommand(Intent intent, int flags, int startId);

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();

    void onLowMemory();

    void onRebind(Intent intent);

    void onTaskRemoved(Intent rootIntent);

    void onTrimMemory(int level);

    boolean onUnbind(Intent intent);
}
