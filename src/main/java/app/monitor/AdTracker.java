package app.monitor;

import com.cloud.typedef.TrackType;

/**
 * Turns screens shown and ad actions into tracking nodes for the event sink.
 */
public final class AdTracker implements TrackSink {
    @Override
    public void trackScreen(String screen) {
        SimpleEventTrack node = new SimpleEventTrack(TrackType.Event.PAGE_SHOW, screen);
        node.setName(Clock.generateId());
        TrackerHub.eventSink.send(node);
    }

    @Override
    public void trackAd(TrackType.Ad type, String name, String tag, String position, String id) {
        AdTrack node = new AdTrack(type, tag, position);
        node.setName(name);
        node.setId(id);
        TrackerHub.eventSink.send(node);
    }
}
