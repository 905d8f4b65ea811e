package app.monitor;

import com.cloud.typedef.TrackType;

/**
 * Node of a plain event with one detail text (a screen shown).
 */
public final class SimpleEventTrack extends TrackNode {
    private final TrackType.Event event;
    private final String detail;

    public SimpleEventTrack(TrackType.Event event, String detail) {
        setType(TrackType.EVENT);
        this.event = event;
        this.detail = detail;
    }

    public final TrackType.Event getEvent() {
        return event;
    }

    public final String getDetail() {
        return detail;
    }
}
