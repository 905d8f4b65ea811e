/* Stand-in for the awcn network SDK (not served by any registry): a connection to one host that carries requests. */
package anet.channel;

import android.content.Context;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;

public abstract class Session {
    protected final Context context;
    protected final String host;

    protected Session(Context context, String host) {
        this.context = context;
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public abstract Cancelable request(Request request, RequestCb callback);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + host + "]";
    }
}
