/*
 * Holds a streamed response shared by two sides. The network side calls onResponseCode, onData and
 * onFinish. The reading side calls the getters, which block on a latch until a code or the finish
 * arrives, for at most the config's wait time plus 1000 ms. On that timeout the getters cancel
 * through the sink from setCancelable and then return whatever is stored so far. The body stream
 * uses the same time limit.
 */
package app.monitor;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpHelper;

import anetwork.channel.aidl.ByteStream;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.Response2;
import anetwork.channel.aidl.ResponseBody2;
import anetwork.channel.aidl.ResponseSink;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A streamed response: its code, headers and statistic, and the body as it arrives. The getters wait
 * until the response code or the end has come; the request's own timeout ends it after its wait time, and
 * a holder still waiting a second later cancels it.
 */
class ResponseHolder implements Response2 {
    private static final int GRACE_MS = 1000;
    private final RequestConfig config;
    private final CountDownLatch responded = new CountDownLatch(1);
    private final ByteStream body;
    private volatile int statusCode;
    private volatile Map<String, List<String>> headers;
    private volatile RequestStatistic statistic;
    private volatile ResponseSink cancelable;

    ResponseHolder(RequestConfig config) {
        this.config = config;
        // For example, a wait time of 30000 ms gives the body stream a limit of 31000 ms.
        this.body = new ByteStream(config.getWaitTimeout() + GRACE_MS);
        // Starts with the config's statistic so getStatistics has a value before any finish event.
        this.statistic = config.statistic;
    }

    void setCancelable(ResponseSink cancelable) {
        this.cancelable = cancelable;
    }

    void onResponseCode(int code, Map<String, List<String>> headers) {
        this.statusCode = code;
        this.headers = headers;
        // The expected length is set before waiters are released, so a reader that gets the body
        // already sees it.
        body.setLength(HttpHelper.parseContentLength(headers));
        responded.countDown();
    }

    void onData(ByteArray data) {
        body.write(data);
    }

    void onFinish(DefaultFinishEvent event) {
        // The finish code wins when no code came yet (still 0) or when it reports a failure below
        // 0. For example, 200 followed by -1 yields -1, while 200 followed by 200 keeps 200.
        if (statusCode == 0 || event.getHttpCode() < 0) {
            statusCode = event.getHttpCode();
        }
        if (event.getStatistic() != null) {
            statistic = event.getStatistic();
        }
        // The stream is finished before the latch opens, so a reader released here finds the body
        // already ended. A second countDown after onResponseCode has no effect.
        body.finish();
        responded.countDown();
    }

    private void await() throws RemoteException {
        try {
            // After a timeout the method still returns normally, so the getters return the stored
            // values, such as statusCode 0 and null headers.
            if (!responded.await(config.getWaitTimeout() + GRACE_MS, TimeUnit.MILLISECONDS)) {
                cancel();
            }
        } catch (InterruptedException e) {
            // Interruption is turned into RemoteException because the Response2 getters declare
            // only that.
            throw new RemoteException(e.toString());
        }
    }

    @Override
    public int getStatusCode() throws RemoteException {
        await();
        return statusCode;
    }

    @Override
    public Map<String, List<String>> getHeaders() throws RemoteException {
        await();
        return headers;
    }

    @Override
    public ResponseBody2 getBody() throws RemoteException {
        await();
        return body;
    }

    @Override
    public RequestStatistic getStatistics() {
        return statistic;
    }

    @Override
    public void cancel() throws RemoteException {
        // Does nothing until setCancelable has supplied a sink.
        if (cancelable != null) {
            cancelable.cancel(true);
        }
    }
}
