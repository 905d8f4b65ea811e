/* Stand-in for the awcn network SDK (not served by any registry): the remote handle of an asynchronous request. */
package anetwork.channel.aidl;

import android.os.RemoteException;

public interface ResponseSink {
    boolean cancel(boolean mayInterruptIfRunning) throws RemoteException;

    boolean isCancelled() throws RemoteException;
}
