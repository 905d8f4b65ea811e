/*
 * Turns a list of landing-page events into one JSON object. The object holds an "events" array
 * and, when a slot is given, the slot's placement id. It is handed as text to
 * NagaUtils.reportError with the tracking URL.
 */
package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAdSlot;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reports a landing page's web events (open, close, pause, resume and the active and idle
 * times) in one JSON post to the ad's tracking address.
 */
public class WebEventTracker {
    public enum EventType {
        OPEN, CLOSE, PAUSE, RESUME, PAUSE_TIMING, RESUME_TIMING, ACTIVE_TIME, IDLE_TIME
    }

    public static class Event {
        public final String url;
        public final long timestamp;
        public final EventType type;

        public Event(String url, long timestamp, EventType type) {
            this.url = url;
            this.timestamp = timestamp;
            this.type = type;
        }
    }

    public static class Holder {
        /**
         * A nested holder class is initialised only on first use of INSTANCE, so the tracker is
         * created lazily.
         */
        public static final WebEventTracker INSTANCE = new WebEventTracker();
    }

    public void report(List<Event> events, String trackingUrl, NagaAdSlot slot) {
        try {
            JSONArray list = new JSONArray();
            for (Event event : events) {
                // Each event becomes an object of its type's enum name, its url and its timestamp
                // under "time".
                list.put(new JSONObject().put("type", event.type.name()).put("url", event.url).put("time", event.timestamp));
            }
            JSONObject json = new JSONObject().put("events", list);
            if (slot != null) {
                json.put("slot", slot.getPlacementId());
            }
            NagaUtils.reportError(trackingUrl, json.toString());
        } catch (JSONException ignored) {
        }
    }
}
