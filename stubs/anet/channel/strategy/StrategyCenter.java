/* Stand-in for the awcn network SDK (not served by any registry): keeps the host strategies it is given and tells its
 * listeners of each update. Fetching them from the strategy server is not rebuilt. */
package anet.channel.strategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StrategyCenter {
    private static final StrategyCenter instance = new StrategyCenter();
    private final CopyOnWriteArrayList<IStrategyListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, StrategyModels.HostStrategy> hosts = new ConcurrentHashMap<>();

    public static StrategyCenter getInstance() {
        return instance;
    }

    public void registerListener(IStrategyListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void unregisterListener(IStrategyListener listener) {
        listeners.remove(listener);
    }

    public void update(StrategyModels.StrategyUpdate update) {
        if (update.hosts != null) {
            for (StrategyModels.HostStrategy h : update.hosts) {
                hosts.put(h.host, h);
            }
        }
        for (IStrategyListener l : listeners) {
            l.onStrategyUpdated(update);
        }
    }

    public StrategyModels.HostStrategy getHostStrategy(String host) {
        return hosts.get(host);
    }
}
