/*
 * Each network callback goes to the holder first, on the calling thread, and then to the optional
 * next listener. So the holder has seen an event before the next listener hears of it, whatever
 * thread that listener runs on. Forwarding wraps the call in a Runnable and drops a
 * RemoteException from the next listener, so a failing next listener never stops the holder from
 * being fed.
 */
package app.monitor;

import android.os.Handler;
import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.NetworkListener;

import java.util.List;
import java.util.Map;

/**
 * Feeds a streamed response into its holder, and passes it on to a further listener when one is given
 * (on the handler's thread when a handler is given).
 */
class StreamListener implements NetworkListener {
    private final ResponseHolder holder;
    private final NetworkListener next;
    private final Handler handler;

    StreamListener(ResponseHolder holder, NetworkListener next, Handler handler) {
        this.holder = holder;
        this.next = next;
        this.handler = handler;
    }

    /**
     * Lets a lambda call the next listener, whose methods may throw RemoteException, and leaves
     * the catching to forward.
     */
    private interface Call {
        void run() throws RemoteException;
    }

    /**
     * With no next listener nothing runs. With a handler the call is posted and runs later on the
     * handler's looper; otherwise it runs at once on the calling thread.
     */
    private void forward(final Call call) {
        if (next == null) {
            return;
        }
        Runnable r = () -> {
            try {
                call.run();
            } catch (RemoteException ignore) {
            }
        };
        if (handler != null) {
            handler.post(r);
        } else {
            r.run();
        }
    }

    @Override
    public void onResponseCode(final int code, final Map<String, List<String>> headers) {
        holder.onResponseCode(code, headers);
        forward(() -> next.onResponseCode(code, headers));
    }

    @Override
    public void onDataReceived(final int index, final int total, final ByteArray data) {
        // The holder and the next listener get the same ByteArray reference.
        holder.onData(data);
        forward(() -> next.onDataReceived(index, total, data));
    }

    @Override
    public void onFinished(final DefaultFinishEvent event) {
        holder.onFinish(event);
        forward(() -> next.onFinished(event));
    }
}
