package com.daltedex.business;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.monitor.AnalyticsTracker;
import app.monitor.LoggerApi;

/**
 * Records the app's usage events: each record goes to every tracker in bbase's tracker registry
 * and to the business logger; typed events also go to the listeners added here.
 */
public final class UsageRecorder {

    /** Told of every typed event (name, type, data). */
    public interface EventListener {
        void onEvent(String eventName, String eventType, Map<String, String> data);
    }

    private static final String VALUE_KEY = "value";

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    UsageRecorder() {
    }

    public void record(String name, Map<String, ?> params) {
        bbase.log("usage " + name + " " + params);
        for (AnalyticsTracker tracker : bbase.trackerRegistry.getAll()) {
            tracker.trackEvent(name, params);
        }
        LoggerApi logger = bbase.logger();
        if (logger != null) {
            logger.logEventWithParams(name, params);
        }
    }

    /** Records an event that carries one value. */
    public void record(String name, String value) {
        record(name, Collections.singletonMap(VALUE_KEY, value));
    }

    public void cco(String name, Map<String, ?> params) {
        record(name, params);
    }

    public void cco(String name, String value) {
        record(name, value);
    }

    public void ccc(String name, Map<String, ?> params) {
        record(name, params);
    }

    public void ccc(String eventName, String eventType, Map<String, String> data) {
        for (EventListener listener : listeners) {
            listener.onEvent(eventName, eventType, data);
        }
        record(eventName, data);
    }

    public void ccc(EventListener listener) {
        listeners.add(listener);
    }
}
