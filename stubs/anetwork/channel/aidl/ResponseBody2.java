/* Stand-in for the awcn network SDK (not served by any registry): the remote stream of a response body. */
package anetwork.channel.aidl;

import android.os.RemoteException;

public interface ResponseBody2 {
    /** The number of bytes announced, or 0 when unknown. */
    int length() throws RemoteException;

    /** Reads into the buffer; -1 at the end. */
    int read(byte[] buffer) throws RemoteException;
}
