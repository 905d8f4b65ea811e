/* Stand-in for the awcn network SDK (not served by any registry): hands out sessions per app key. Only plain HTTP sessions
 * can be had here: a SPDY/TNET session type finds no strategy. */
package anet.channel;

import anet.channel.entity.ENV;
import anet.channel.entity.a;
import anet.channel.entity.c;
import anet.channel.session.d;
import anet.channel.util.HttpUrl;
import anet.channel.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SessionCenter {
    private static final Map<Config, SessionCenter> centers = new HashMap<>();
    private static final SessionCenter defaultCenter = new SessionCenter(null);
    private static volatile ENV env = ENV.ONLINE;
    private final Config config;

    private SessionCenter(Config config) {
        this.config = config;
    }

    public static SessionCenter getInstance() {
        return defaultCenter;
    }

    public static synchronized SessionCenter getInstance(Config config) {
        SessionCenter center = centers.get(config);
        if (center == null) {
            center = new SessionCenter(config);
            centers.put(config, center);
        }
        return center;
    }

    public static void switchEnvironment(ENV newEnv) {
        env = newEnv;
    }

    /**
     * In this stub the timeout and this centre's config are ignored and a new session is built on
     * every call, whereas the real SDK waits up to the timeout for a connection and keeps sessions
     * per host.
     */
    public Session getThrowsException(HttpUrl url, int type, long timeout) throws NoAvailStrategyException {
        if (type != c.b) {
            throw new NoAvailStrategyException(url.host());
        }
        return new d(GlobalAppRuntimeInfo.getContext(), new a(StringUtils.concatString(url.scheme(), "://", url.host()), null, null));
    }

    public Session get(HttpUrl url, int type, long timeout) {
        try {
            return getThrowsException(url, type, timeout);
        } catch (NoAvailStrategyException e) {
            return null;
        }
    }

    public void asyncGet(HttpUrl url, int type, long timeout, SessionGetCallback callback) {
        Session session = get(url, type, timeout);
        if (session != null) {
            callback.onSessionGetSuccess(session);
        } else {
            callback.onSessionGetFail();
        }
    }
}
