package app.monitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The network service: hands out the request binder ({@link RequestServiceStub}) to whoever binds it.
 */
public class NetworkService extends Service {
    private RequestServiceStub binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new RequestServiceStub(this) { };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
