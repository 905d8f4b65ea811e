/* Stand-in for the awcn network SDK (not served by any registry): the remote connection of a streamed request. */
package anetwork.channel.aidl;

import android.os.RemoteException;

import anet.channel.statist.RequestStatistic;

import java.util.List;
import java.util.Map;

public interface Response2 {
    int getStatusCode() throws RemoteException;

    Map<String, List<String>> getHeaders() throws RemoteException;

    ResponseBody2 getBody() throws RemoteException;

    RequestStatistic getStatistics() throws RemoteException;

    void cancel() throws RemoteException;
}
