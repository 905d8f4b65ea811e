/* Stand-in for the awcn network SDK (not served by any registry): the network service's binder interface. */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteNetwork extends IInterface {
    NetworkResponse sendRequest(ParcelableRequest request) throws RemoteException;

    ResponseSink asyncRequest(ParcelableRequest request, NetworkListener listener) throws RemoteException;

    Response2 openStream(ParcelableRequest request) throws RemoteException;

    /** The binder side that a service hands out (in process: called directly). */
    abstract class RemoteService extends Binder implements RemoteNetwork {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
