package app.monitor;

/**
 * Node standing for a wrapped event listener: it names the event and the listener, and is passed over
 * when the source of an event is looked up.
 */
public class EventWrapper extends TrackNode {
    private final String eventName;
    private final String eventListener;

    public EventWrapper(String eventName, String eventListener) {
        this.eventName = eventName;
        this.eventListener = eventListener;
    }

    public final String getEventName() {
        return eventName;
    }

    public final String getEventListener() {
        return eventListener;
    }
}
