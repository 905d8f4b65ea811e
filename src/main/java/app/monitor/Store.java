package app.monitor;

import com.bytedance.tea.crash.c;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The crash SDK's callbacks: crash listeners, crash collectors, custom context and extra providers. */
public class Store {
    private final List<CrashListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> customContext = new HashMap<>();

    public void addCrashListener(CrashListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public List<CrashListener> getListeners() {
        return listeners;
    }

    /** The listener set last (SdkInitializer.setCrashListener), which decides whether an uncaught crash is reported. */
    public CrashListener getCrashListener() {
        return listeners.isEmpty() ? null : listeners.get(listeners.size() - 1);
    }

    /** The collectors told of each uncaught crash: the crash table. */
    public List<CrashCollector> getCrashCollectors() {
        return Collections.<CrashCollector>singletonList(DatabaseManager.getInstance());
    }

    public Map<String, String> getCustomContext() {
        return customContext;
    }

    public List<ExtraProvider> getExtraProviders(c type) {
        return Collections.emptyList();
    }
}
