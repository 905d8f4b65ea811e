/* Stand-in for the awcn network SDK (not served by any registry): the remote listener of an asynchronous request. */
package anetwork.channel.aidl;

import anet.channel.bytes.ByteArray;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface NetworkListener {
    void onResponseCode(int code, Map<String, List<String>> headers) throws RemoteException;

    void onDataReceived(int index, int total, ByteArray data) throws RemoteException;

    void onFinished(DefaultFinishEvent event) throws RemoteException;
}
