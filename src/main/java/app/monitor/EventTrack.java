package app.monitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import com.cloud.typedef.TrackOrigin;
import com.cloud.typedef.TrackType;

import java.util.Map;

import kotlin.Pair;

public final class EventTrack {
    private final String appId;
    private final TrackType type;
    private final TrackType.Event event;
    private final TrackOrigin origin;
    private final String source;
    private final String label;
    private final long startTime;
    private final long endTime;
    private final String action;
    private final String firstExtra;
    private final String secondExtra;

    public EventTrack(String appId, TrackType type, TrackType.Event event, TrackOrigin origin, String source, String label, long startTime, long endTime, String action, String firstExtra, String secondExtra) {
        Intrinsics.checkParameterIsNotNull(type, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(event, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(origin, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode(""));
        this.appId = appId;
        this.type = type;
        this.event = event;
        this.origin = origin;
        this.source = source;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.action = action;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }

    // Default-arguments constructor: mask value 2 defaults the type, mask value 4 the event.
    public EventTrack(String appId, TrackType type, TrackType.Event event, TrackOrigin origin, String source, String label, long startTime, long endTime, String action, String firstExtra, String secondExtra, int mask, DefaultConstructorMarker marker) {
        this(appId, (mask & 2) != 0 ? TrackType.EVENT : type, (mask & 4) != 0 ? TrackType.Event.CLICK : event, origin, source, label, startTime, endTime, action, firstExtra, secondExtra);
    }

    public final Map<String, String> toMap() {
        return MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(""), this.appId), TuplesKt.to(StringDecoder.decode(""), this.type.name()), TuplesKt.to(StringDecoder.decode(""), this.event.getType()), TuplesKt.to(StringDecoder.decode(""), this.origin.name()), TuplesKt.to(StringDecoder.decode(""), AppState.getInstance().getLaunchData()), TuplesKt.to(StringDecoder.decode(""), this.label), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.startTime)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.endTime)), TuplesKt.to(StringDecoder.decode(""), this.action), TuplesKt.to(StringDecoder.decode(""), this.firstExtra), TuplesKt.to(StringDecoder.decode(""), this.secondExtra));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EventTrack)) {
            return false;
        } else {
            EventTrack other = (EventTrack)o;
            return Intrinsics.areEqual(this.appId, other.appId) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.event, other.event) && Intrinsics.areEqual(this.origin, other.origin) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.label, other.label) && this.startTime == other.startTime && this.endTime == other.endTime && Intrinsics.areEqual(this.action, other.action) && Intrinsics.areEqual(this.firstExtra, other.firstExtra) && Intrinsics.areEqual(this.secondExtra, other.secondExtra);
        }
    }

    @Override
    public int hashCode() {
        String text = this.appId;
        int secondExtraHash = 0;
        int appIdHash;
        if (text != null) {
            appIdHash = text.hashCode();
        } else {
            appIdHash = 0;
        }

        TrackType.Event trackEvent = this.event;
        int eventHash;
        if (trackEvent != null) {
            eventHash = trackEvent.hashCode();
        } else {
            eventHash = 0;
        }

        int typeHash;
        if (this.type != null) {
            typeHash = this.type.hashCode();
        } else {
            typeHash = 0;
        }

        TrackOrigin trackOrigin = this.origin;
        int originHash;
        if (trackOrigin != null) {
            originHash = trackOrigin.hashCode();
        } else {
            originHash = 0;
        }

        text = this.source;
        int sourceHash;
        if (text != null) {
            sourceHash = text.hashCode();
        } else {
            sourceHash = 0;
        }

        text = this.label;
        int labelHash;
        if (text != null) {
            labelHash = text.hashCode();
        } else {
            labelHash = 0;
        }

        long value = this.startTime;
        int startTimeHash = (int)(value ^ value >>> 32);
        value = this.endTime;
        int endTimeHash = (int)(value ^ value >>> 32);
        text = this.action;
        int actionHash;
        if (text != null) {
            actionHash = text.hashCode();
        } else {
            actionHash = 0;
        }

        text = this.firstExtra;
        int firstExtraHash;
        if (text != null) {
            firstExtraHash = text.hashCode();
        } else {
            firstExtraHash = 0;
        }

        text = this.secondExtra;
        if (text != null) {
            secondExtraHash = text.hashCode();
        }

        return (((((((((appIdHash * 31 + typeHash) * 31 + eventHash) * 31 + originHash) * 31 + sourceHash) * 31 + labelHash) * 31 + startTimeHash) * 31 + endTimeHash) * 31 + actionHash) * 31 + firstExtraHash) * 31 + secondExtraHash;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.appId + StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.event + StringDecoder.decode("") + this.origin + StringDecoder.decode("") + this.source + StringDecoder.decode("") + this.label + StringDecoder.decode("") + this.startTime + StringDecoder.decode("") + this.endTime + StringDecoder.decode("") + this.action + StringDecoder.decode("") + this.firstExtra + StringDecoder.decode("") + this.secondExtra + StringDecoder.decode("");
    }
}
