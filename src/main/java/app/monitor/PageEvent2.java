/*
 * Immutable record of one session event; toMap flattens its fields into string pairs for
 * reporting.
 */
package app.monitor;

import com.cloud.typedef.TrackType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Record of a session occurrence (start or restart) and the source it started from.
 */
public final class PageEvent2 {
    private final String name;
    private final TrackType.Event event;
    private final String origin;
    private final String launchData;
    private final long counter;
    private final long timestamp;
    private final String sessionId;
    private final String source;

    public PageEvent2(String name, TrackType.Event event, String origin, String launchData, long counter, long timestamp, String sessionId, String source) {
        this.name = name;
        this.event = event;
        this.origin = origin;
        this.launchData = launchData;
        this.counter = counter;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.source = source;
    }

    public final Map<String, String> toMap() {
        // LinkedHashMap keeps insertion order, so keys come out as name, type, event, origin,
        // launch, counter, timestamp, session, source.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("name", name);
        // Type is the EVENT constant's name whatever the fields hold; a null event maps to a null
        // value, and counter 42 becomes "42".
        map.put("type", TrackType.EVENT.name());
        map.put("event", event != null ? event.getType() : null);
        map.put("origin", origin);
        map.put("launch", launchData);
        map.put("counter", String.valueOf(counter));
        map.put("timestamp", String.valueOf(timestamp));
        map.put("session", sessionId);
        map.put("source", source);
        return map;
    }
}
