package app.monitor;

import java.util.Map;

public interface EventSink {
    void onEvent(String eventName, Map<String, Object> v);
}
