/* Stand-in for the Orange remote-config SDK (not served by any registry): keeps the configs it is given per
 * namespace and tells the namespace's listeners when one is updated. Fetching from the config server is not
 * rebuilt. */
package com.taobao.orange;

import java.util.HashMap;
import java.util.Map;

public class OrangeConfig {
    private static final OrangeConfig instance = new OrangeConfig();
    private final Map<String, Map<String, String>> configs = new HashMap<>();
    private final Map<String, OrangeConfigListener> listeners = new HashMap<>();

    public interface OrangeConfigListener {
        void onConfigUpdate(String namespace);
    }

    public static OrangeConfig getInstance() {
        return instance;
    }

    public synchronized void registerListener(String[] namespaces, OrangeConfigListener listener) {
        for (String ns : namespaces) {
            listeners.put(ns, listener);
        }
    }

    public synchronized void unregisterListener(String[] namespaces) {
        for (String ns : namespaces) {
            listeners.remove(ns);
        }
    }

    public synchronized String getConfig(String namespace, String key, String defaultValue) {
        Map<String, String> c = configs.get(namespace);
        String v = c == null ? null : c.get(key);
        return v == null ? defaultValue : v;
    }

    public void update(String namespace, Map<String, String> values) {
        OrangeConfigListener l;
        synchronized (this) {
            configs.put(namespace, new HashMap<>(values));
            l = listeners.get(namespace);
        }
        if (l != null) {
            l.onConfigUpdate(namespace);
        }
    }
}
