package app.monitor;

import anet.channel.request.Request;

import java.util.concurrent.Future;

/**
 * A step that a request passes on its way to the network; it goes on through {@link Chain#proceed}.
 */
public interface Interceptor {
    Future intercept(Chain chain);

    interface Chain {
        Future proceed(Request request, ResponseListener callback);
    }
}
