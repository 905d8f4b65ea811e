/*
 * Singleton hub that turns each logging call into a map of fields, writes the event name and map
 * to the bbase log, then calls onEvent on every registered listener. A timed event keeps its start
 * time, in elapsed-realtime milliseconds, per event name until logEnd adds the duration and
 * dispatches it; flush closes all that remain.
 */
package app.monitor;

import android.os.SystemClock;

import com.daltedex.business.bbase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The business event hub behind EventLogger: each event (name, label, type, value, flag or params) is
 * logged and its listeners are told; timed events (logStart … logEnd) carry their duration.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    /**
     * Public and copy-on-write, so listeners can be added or removed from any thread, even while
     * dispatch iterates over a snapshot.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds one open start per event name: starting the same name again replaces the earlier start
     * time.
     */
    private final Map<String, Long> started = new ConcurrentHashMap<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    private void dispatch(String eventName, Map<String, Object> event) {
        bbase.log("event " + eventName + " " + event);
        // Listeners get no event data; they learn only that some event was dispatched.
        for (Listener listener : listeners) {
            listener.onEvent();
        }
    }

    private static Map<String, Object> event(String key, Object value) {
        Map<String, Object> event = new HashMap<>();
        event.put(key, value);
        return event;
    }

    public void logEventWithParams(String eventName, Map param) {
        // The caller's map is copied into a new HashMap, so later puts stay out of it; a null
        // param becomes an empty map.
        dispatch(eventName, param == null ? new HashMap<>() : new HashMap<String, Object>(param));
    }

    public void logEventWithValue(String eventName, int value) {
        dispatch(eventName, event("value", value));
    }

    public void logEventWithLabel(String eventName, String label) {
        dispatch(eventName, event("label", label));
    }

    public void logEventWithLabelParams(String eventName, String label, Map param) {
        Map<String, Object> event = param == null ? new HashMap<>() : new HashMap<String, Object>(param);
        // Put after the copy, so this label replaces any label key in param.
        event.put("label", label);
        dispatch(eventName, event);
    }

    public void logEventWithLabels(String eventName, String type, String label) {
        Map<String, Object> event = event("label", label);
        event.put("type", type);
        dispatch(eventName, event);
    }

    public void logEventWithFlag(String eventName, boolean flag) {
        dispatch(eventName, event("flag", flag));
    }

    public void logStart(String eventName, Map param) {
        started.put(eventName, SystemClock.elapsedRealtime());
    }

    public void logStartWithValue(String eventName, int value) {
        logStart(eventName, null);
    }

    public void logStartWithLabel(String eventName, String label) {
        logStart(eventName, null);
    }

    /** Ends a timed event: it is dispatched with the time since its start; one never started is dropped. */
    public void logEnd(String eventName, Map param) {
        Long start = started.remove(eventName);
        if (start == null) {
            return;
        }
        Map<String, Object> event = param == null ? new HashMap<>() : new HashMap<String, Object>(param);
        // A start at 10000 ms and an end at 12500 ms on the elapsed clock gives duration 2500, and
        // wall-clock changes do not affect it.
        event.put("duration", SystemClock.elapsedRealtime() - start);
        dispatch(eventName, event);
    }

    /** Ends every timed event still open. */
    public void flush() {
        // logEnd removes entries while this loop runs; the ConcurrentHashMap key set allows that
        // without throwing.
        for (String eventName : started.keySet()) {
            logEnd(eventName, null);
        }
    }
}
