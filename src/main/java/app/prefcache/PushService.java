package app.prefcache;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.monitor.PushService2;

/** The push service: binds clients to the event filter and message pull ({@link PushService2.LocalService}). */
public class PushService extends Service {
    private final PushService2.LocalService binder = new PushService2.LocalService();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
