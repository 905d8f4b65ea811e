package app.monitor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The deep-link paths the app opens, and the listener told of each routed link.
 */
public class DeepLinkRegistry {

    /** Told of each routed path with its query parameters. */
    public interface Listener {
        void onRoute(String path, Map<String, String> extras);
    }

    public static final DeepLinkRegistry instance = new DeepLinkRegistry();

    private final List<DeepLinkTarget> handlers = new CopyOnWriteArrayList<>();
    private volatile Listener listener;

    public void register(DeepLinkTarget target) {
        handlers.add(target);
    }

    public List<DeepLinkTarget> getHandlers() {
        return handlers;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
