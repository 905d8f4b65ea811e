/*
 * Relays the network callbacks of one request to the listener in the owner's RequestHolder. The
 * holder's claimed flag gates every step: once it is set, code and data are dropped. onFinish sets
 * the flag with compareAndSet, so this callback delivers at most one finish event. Code and finish
 * also cancel the holder's pending future.
 */
package app.monitor;

import anet.channel.RequestCb;
import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpHelper;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * Passes the response of a request sent past the interceptors and the cache straight to its listener.
 */
class RequestSendCallback implements RequestCb {
    final SendRequestTask owner;
    private int index = 0;
    private int total = 0;

    RequestSendCallback(SendRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        RequestHolder holder = owner.requestHolder;
        if (holder.claimed.get()) {
            return;
        }
        holder.cancelFuture();
        CookieHelper.setCookie(holder.requestConfig.getUrlString(), headers);
        // The parsed length is kept for onDataReceive, which passes it as the total with each
        // chunk.
        total = HttpHelper.parseContentLength(headers);
        holder.listener.onResponseCode(code, headers);
    }

    @Override
    public void onDataReceive(ByteArray data, boolean isFinished) {
        RequestHolder holder = owner.requestHolder;
        if (!holder.claimed.get()) {
            // Pre-increment numbers the first chunk 1, the second 2, and so on.
            holder.listener.onDataReceive(++index, total, data);
        }
    }

    @Override
    public void onFinish(int code, String msg, RequestStatistic rs) {
        RequestHolder holder = owner.requestHolder;
        // Only the call that flips false to true delivers the finish; a finish that arrives after
        // the holder was claimed elsewhere is dropped.
        if (holder.claimed.compareAndSet(false, true)) {
            holder.cancelFuture();
            rs.isDone.set(true);
            holder.listener.onFinish(new DefaultFinishEvent(code, msg, rs));
        }
    }
}
