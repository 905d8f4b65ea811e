/*
 * Immutable record of one event within a session. toMap flattens it into a string map whose key
 * order is fixed by insertion. The second constructor is the Kotlin default-arguments entry, where
 * a bit mask picks which parameters take their defaults.
 */
package app.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.cloud.typedef.TrackType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Record of a plain event (session pause/end, screen shown) within a session.
 */
public final class SimpleEventRecord {
    private final String name;
    private final TrackType type;
    private final TrackType.Event event;
    private final String launchData;
    private final String id;
    private final String sessionId;
    private final long counter;
    private final String detail;
    private final long timestamp;

    public SimpleEventRecord(String name, TrackType type, TrackType.Event event, String launchData, String id, String sessionId, long counter, String detail, long timestamp) {
        this.name = name;
        this.type = type;
        this.event = event;
        this.launchData = launchData;
        this.id = id;
        this.sessionId = sessionId;
        this.counter = counter;
        this.detail = detail;
        this.timestamp = timestamp;
    }

    // Default-arguments constructor: mask value 2 defaults the type.
    public SimpleEventRecord(String name, TrackType type, TrackType.Event event, String launchData, String id, String sessionId, long counter, String detail, long timestamp, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 matters here: a mask of 2 or 3 replaces the type with TrackType.EVENT, while
        // 0 or 1 keeps the type passed in.
        this(name, (mask & 2) != 0 ? TrackType.EVENT : type, event, launchData, id, sessionId, counter, detail, timestamp);
    }

    public final Map<String, String> toMap() {
        // LinkedHashMap keeps the put order, so iteration runs name, type, event, launch, id,
        // session, counter, detail, timestamp.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("name", name);
        map.put("type", type.name());
        // A null event still adds the key, with a null value.
        map.put("event", event != null ? event.getType() : null);
        map.put("launch", launchData);
        map.put("id", id);
        map.put("session", sessionId);
        // Numbers become decimal strings; for example, counter 5 becomes "5".
        map.put("counter", String.valueOf(counter));
        map.put("detail", detail);
        map.put("timestamp", String.valueOf(timestamp));
        return map;
    }
}
