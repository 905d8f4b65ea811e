package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import com.cloud.typedef.TrackType;

public final class TrackingEvent extends TrackNode{

    public TrackingEvent(){
        TrackConfig callback = AppState.getConfig();
        Intrinsics.checkNotNull(callback, StringDecoder.decode(""));
        setName2(callback.getName());
    }

    private TrackType.Event event;

    private String name;

    public final TrackType.Event getEvent() {
        return event;
    }

    public final void setEvent(TrackType.Event event) {
        this.event = event;
    }

    public final void setName2(String name) {
        this.name = name;
    }

    public final String getName2() {
        return name;
    }
}
