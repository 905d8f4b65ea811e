package app.monitor;

import java.util.Map;

/**
 * What the host app gives the tracker (AppState.init): where records go, the session id and the server time.
 * The page id, click action and event name default to none when the host leaves them out.
 */
public interface TrackConfig {
    void onEvent(String eventName, String eventType, Map<String, String> data);

    String getSessionId();

    long getServerTime();

    default String getPageId() {
        return null;
    }

    default String getDefaultAction() {
        return null;
    }

    default String getName() {
        return null;
    }
}
