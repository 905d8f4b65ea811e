package app.monitor;

import android.os.IInterface;
import android.os.RemoteException;

import com.daltedex.lamech.push.model.LamechEvent;

import java.util.Map;

/**
 * The app side of the push service: decides whether an incoming event is for this app and tells the
 * service the app's ids and settings. Registered with the service as a {@link PushEventListener.Stub}.
 */
public interface PushService extends IInterface {
    boolean processEvent(LamechEvent event, boolean foreground) throws RemoteException;

    String getPushToken();

    String getDeviceId();

    String getAppId();

    String getAppKey();

    String getRegion();

    String getProperty(String keys, String defValue);

    String getChannel();

    String getAccountId();

    String getPackageName();

    String getVersion();

    String getCountry();

    void reportEvent(String eventId, String label, Map dimensions);
}
