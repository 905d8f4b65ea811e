package app.monitor;

import java.util.Map;

/**
 * Reports an event with a tag, a label, optional extra data and a completion callback.
 */
public interface EventReporter5 {
    void report(String tag, String label, Map<String, Object> extraData, EventCallback2 callback);
}
