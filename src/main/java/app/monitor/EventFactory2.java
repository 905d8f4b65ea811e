package app.monitor;

import com.cloud.typedef.TrackType;

/**
 * Builds the record of a session event (pause, end) for a given session id.
 */
public final class EventFactory2 {
    public static final EventFactory2 instance = new EventFactory2();

    public final SimpleEventRecord build(TrackType.Event event, String sessionId) {
        return new SimpleEventRecord(Clock.generateId(), TrackType.EVENT, event, AppState.getInstance().getLaunchData(),
                null, sessionId, Clock.nextCounter(), null, System.currentTimeMillis());
    }
}
