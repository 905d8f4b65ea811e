package com.daltedex.business;

import java.util.Collections;
import java.util.List;
import java.util.HashMap;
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
    private static final String SHOWN = "shown";

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String currentPage;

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

    /** Records that the popup material of the ad space was asked for, with its params. */
    public void trackMaterial(int davinciId, Map<String, Object> params) {
        Map<String, Object> data = new HashMap<>(params);
        data.put("davinci_id", davinciId);
        record("material", data);
    }

    /** Records the request of the popup material of the ad space under its request id. */
    public void trackMaterialRequest(int davinciId, Map<String, Object> params, String requestId) {
        Map<String, Object> data = new HashMap<>(params);
        data.put("davinci_id", davinciId);
        data.put("request_id", requestId);
        record("material_request", data);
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

    /** Sets the page that is in front now. */
    public void cco(String page) {
        currentPage = page;
    }

    /** Records that {@code page} was shown. */
    public void ccm(String page) {
        record(page, SHOWN);
    }

    /** Forgets the page in front: none is now. */
    public void cco() {
        currentPage = null;
    }

    /** The page in front, null when none is. */
    public String getCurrentPage() {
        return currentPage;
    }

    public void ccc(EventListener listener) {
        listeners.add(listener);
    }
}
