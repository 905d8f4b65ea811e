/*
 * Declares the logger's entry points: events keyed by name or by integer id, each with optional
 * value, label, type, flag or params; start and end events; shown and click events; sessions per
 * page; flush; and listener registration.
 */
package app.monitor;

import java.util.Map;

/**
 * The business event logger that bbase hands its events to.
 */
public interface LoggerApi {

    void start();

    void logEvent(String eventName);

    void logEventWithParams(String eventName, Map param);

    void logEventWithValue(String eventName, int value);

    void logEventWithLabel(String eventName, String label);

    /**
     * The name-keyed form takes the label before the params.
     */
    void logEventWithLabelParams(String eventName, String label, Map param);

    void logEventWithLabels(String eventName, String type, String label);

    void logEventWithFlag(String eventName, boolean flag);

    void logStart(String eventName, Map param);

    void logStartWithValue(String eventName, int value);

    void logStartWithLabel(String eventName, String label);

    void logEnd(String eventName, Map param);

    void logEventId(int eventId);

    void logEventIdWithParams(int eventId, Map param);

    void logEventIdWithLabel(int eventId, String label);

    /**
     * The id-keyed form takes the params before the label, the reverse of logEventWithLabelParams,
     * so callers must keep each order.
     */
    void logEventIdWithLabelParams(int eventId, Map param, String label);

    void logEventIdWithLabels(int eventId, String type, String label);

    /**
     * Here the params come first and type and label last, whereas logEventWithLabels takes no
     * params.
     */
    void logEventIdWithLabelsParams(int eventId, Map param, String type, String label);

    void logShown(int eventId, String type, String label);

    void logShownWithParams(int eventId, Map param, String type, String label);

    void logClick(int eventId, Map param, String type, String label);

    void flush();

    void startSession(String page);

    void endSession(String page);

    void addListener(Listener listener);
}
