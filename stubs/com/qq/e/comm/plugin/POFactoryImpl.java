package com.qq.e.comm.plugin;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.pi.SVSD;

/**
 * Stand-in for the QQ (GDT) ad SDK's plugin (downloaded ad code; an ad service is not rebuilt).
 * A hybrid ad shows one placeholder page ({@link ADActivity}) naming its slot (the page title); the
 * download service's delegate downloads nothing and binds nothing; configs are taken and dropped.
 */
public class POFactoryImpl implements POFactory {
    public static final int VERSION = 1;
    private final Context context;

    public POFactoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public HADI getHybridAD(final HybridADSetting setting, HybridADListener listener) {
        return url -> context.startActivity(new Intent(context, ADActivity.class)
                .putExtra("slot", setting == null || setting.getTitle().isEmpty() ? url : setting.getTitle())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public SVSD getAPKDownloadServiceDelegate(final Service service) {
        return new SVSD() {
            public void onCreate() {
            }

            public IBinder onBind(Intent intent) {
                return null;
            }

            public int onStartCommand(Intent intent, int flags, int startId) {
                service.stopSelf(startId);
                return Service.START_NOT_STICKY;
            }

            public void onConfigurationChanged(Configuration newConfig) {
            }

            public void onDestroy() {
            }

            public void onLowMemory() {
            }

            public void onRebind(Intent intent) {
            }

            public void onTaskRemoved(Intent rootIntent) {
            }

            public void onTrimMemory(int level) {
            }

            public boolean onUnbind(Intent intent) {
                return false;
            }
        };
    }

    @Override
    public void config(int type, String json) {
    }
}
