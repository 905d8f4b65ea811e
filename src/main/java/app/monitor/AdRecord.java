/*
 * Holds one ad action of a session as immutable fields and flattens them into a string map for
 * reporting. The thirteen-argument constructor serves Kotlin default arguments and passes on to
 * the full one.
 */
package app.monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.cloud.typedef.TrackOrigin;
import com.cloud.typedef.TrackType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Record of an ad action within a session.
 */
public final class AdRecord {
    private final String name;
    private final TrackType type;
    private final TrackType.Ad ad;
    private final TrackOrigin origin;
    private final String launchData;
    private final String id;
    private final long counter;
    private final long timestamp;
    private final String sessionId;
    private final String detail;
    private final String extra;

    public AdRecord(String name, TrackType type, TrackType.Ad ad, TrackOrigin origin, String launchData, String id, long counter, long timestamp, String sessionId, String detail, String extra) {
        this.name = name;
        this.type = type;
        this.ad = ad;
        this.origin = origin;
        this.launchData = launchData;
        this.id = id;
        this.counter = counter;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.detail = detail;
        this.extra = extra;
    }

    // Default-arguments constructor: mask value 2 defaults the type.
    public AdRecord(String name, TrackType type, TrackType.Ad ad, TrackOrigin origin, String launchData, String id, long counter, long timestamp, String sessionId, String detail, String extra, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 of the mask is read: mask 2 or 3 replaces the passed type with EVENT, while
        // mask 0 or 1 keeps it.
        this(name, (mask & 2) != 0 ? TrackType.EVENT : type, ad, origin, launchData, id, counter, timestamp, sessionId, detail, extra);
    }

    public final Map<String, String> toMap() {
        // A LinkedHashMap keeps keys in insertion order, name first and extra last, so the output
        // order is fixed.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("name", name);
        // type, ad and origin must be non-null, since name() is called on each; the string fields
        // may be null and are stored as null values.
        map.put("type", type.name());
        map.put("ad", ad.name());
        map.put("origin", origin.name());
        map.put("launch", launchData);
        map.put("id", id);
        map.put("counter", String.valueOf(counter));
        map.put("timestamp", String.valueOf(timestamp));
        map.put("session", sessionId);
        map.put("detail", detail);
        map.put("extra", extra);
        return map;
    }
}
