/*
 * Adapts a NetworkListener to ResponseListener: each callback forwards to the listener when one
 * was given, and a RemoteException is logged rather than thrown, so a failing remote side does not
 * break the request's path.
 */
package app.monitor;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.NetworkListener;

import java.util.List;
import java.util.Map;

/**
 * Hands the response of a request to the caller's (remote) listener.
 */
class ListenerWrapper implements ResponseListener {
    private final NetworkListener listener;
    private final RequestConfig config;
    /**
     * Only goes into log lines; null until setCallbackInfo is called.
     */
    private String callbackInfo;

    ListenerWrapper(NetworkListener listener, RequestConfig config) {
        this.listener = listener;
        this.config = config;
    }

    void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        try {
            if (listener != null) {
                listener.onResponseCode(code, headers);
            }
        } catch (RemoteException e) {
            // A RemoteException means the call across processes failed, for example because the
            // listener's process is gone; the callback info is logged with it to tell which
            // request it was.
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), callbackInfo, e);
        }
    }

    @Override
    public void onDataReceive(int index, int total, ByteArray data) {
        try {
            if (listener != null) {
                // The method names differ, onDataReceive here and onDataReceived on the remote
                // side; index, total and data pass through unchanged.
                listener.onDataReceived(index, total, data);
            }
        } catch (RemoteException e) {
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), callbackInfo, e);
        }
    }

    @Override
    public void onFinish(DefaultFinishEvent event) {
        try {
            if (listener != null) {
                listener.onFinished(event);
            }
        } catch (RemoteException e) {
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), callbackInfo, e);
        }
    }
}
