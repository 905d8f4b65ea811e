/* Stand-in for the awcn network SDK (not served by any registry): a multiplexed session. SPDY/TNET cannot be had here: the
 * session connects a TCP socket to the strategy's address (event 1 connected, 2 failed) and carries its
 * requests as HTTP/1.1 to that address. */
package anet.channel.session;

import android.content.Context;

import anet.channel.RequestCb;
import anet.channel.Session;
import anet.channel.entity.EventCb;
import anet.channel.entity.EventData;
import anet.channel.entity.SessionInfo;
import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.strategy.IConnStrategy;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ErrorConstant;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TnetSpdySession extends Session {
    private final IConnStrategy strategy;
    private final Map<EventCb, Integer> eventCbs = new ConcurrentHashMap<>();
    private volatile Socket socket;

    public TnetSpdySession(Context context, SessionInfo info) {
        super(context, info.host);
        this.strategy = info.strategy;
    }

    public void registerEventcb(int eventMask, EventCb cb) {
        eventCbs.put(cb, eventMask);
    }

    private void fire(int eventId, EventData data) {
        for (Map.Entry<EventCb, Integer> e : eventCbs.entrySet()) {
            if ((e.getValue() & eventId) != 0) {
                e.getKey().onEvent(this, eventId, data);
            }
        }
    }

    public void connect() {
        ThreadPoolExecutorFactory.submitPriorityTask(() -> {
            Socket s = new Socket();
            try {
                int timeout = strategy.getConnectionTimeout() > 0 ? strategy.getConnectionTimeout() : 10000;
                s.connect(new InetSocketAddress(strategy.getIp(), strategy.getPort()), timeout);
                socket = s;
                fire(1, new EventData(1, 0, null));
            } catch (Exception e) {
                fire(2, new EventData(2, ErrorConstant.ERROR_IO_EXCEPTION, e.toString()));
            }
        }, ThreadPoolExecutorFactory.Priority.HIGH);
    }

    public void close(boolean reconnect) {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public Cancelable request(final Request request, final RequestCb callback) {
        // Each request here opens its own HttpURLConnection to the strategy's address and ignores
        // the socket from connect(), even if that connect never ran or failed. A real SPDY session
        // sends the request as a stream over its one open connection.
        request.setDnsOptimize(strategy.getIp(), strategy.getPort());
        return new anet.channel.request.b(ThreadPoolExecutorFactory.submitPriorityTask(() -> b.a(request, callback),
                ThreadPoolExecutorFactory.Priority.NORMAL), request.getSeq());
    }
}
