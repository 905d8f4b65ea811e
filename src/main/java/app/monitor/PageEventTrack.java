package app.monitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import com.cloud.typedef.TrackOrigin;
import com.cloud.typedef.TrackType;

import java.util.Map;

import kotlin.Pair;

public final class PageEventTrack {
    private String id;
    private TrackType type;
    private TrackType.Event event;
    private TrackOrigin origin;
    private String source;
    private String label;
    private long startTime;
    private long endTime;
    private String action;
    private String extra;
    private String extraValue;
    private String note;

    public PageEventTrack(String id, TrackType.Event event, TrackOrigin origin, String source, String label, long startTime, long endTime, String action, String extra, String extraValue, String note) {
        Intrinsics.checkParameterIsNotNull(origin, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode(""));
        this.id = id;
        this.event = event;
        this.origin = origin;
        this.source = source;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.action = action;
        this.extra = extra;
        this.extraValue = extraValue;
        this.note = note;
        this.type = TrackType.EVENT;
    }

    public final Map<String, String> toMap() {
        TrackType.Event trackEvent = this.event;
        return MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(""), this.id), TuplesKt.to(StringDecoder.decode(""), this.type.name()), TuplesKt.to(StringDecoder.decode(""), trackEvent != null ? trackEvent.getType() : null), TuplesKt.to(StringDecoder.decode(""), this.origin.name()), TuplesKt.to(StringDecoder.decode(""), AppState.getInstance().getLaunchData()), TuplesKt.to(StringDecoder.decode(""), this.label), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.startTime)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.endTime)), TuplesKt.to(StringDecoder.decode(""), this.action), TuplesKt.to(StringDecoder.decode(""), this.extra), TuplesKt.to(StringDecoder.decode(""), this.extraValue), TuplesKt.to(StringDecoder.decode(""), this.note));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PageEventTrack)) {
            return false;
        } else {
            PageEventTrack other = (PageEventTrack)o;
            return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.event, other.event) && Intrinsics.areEqual(this.origin, other.origin) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.label, other.label) && this.startTime == other.startTime && this.endTime == other.endTime && Intrinsics.areEqual(this.action, other.action) && Intrinsics.areEqual(this.extra, other.extra) && Intrinsics.areEqual(this.extraValue, other.extraValue) && Intrinsics.areEqual(this.note, other.note);
        }
    }

    @Override
    public int hashCode() {
        String text = this.id;
        int noteHash = 0;
        int idHash;
        if (text != null) {
            idHash = text.hashCode();
        } else {
            idHash = 0;
        }

        TrackType.Event trackEvent = this.event;
        int eventHash;
        if (trackEvent != null) {
            eventHash = trackEvent.hashCode();
        } else {
            eventHash = 0;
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

        text = this.extra;
        int extraHash;
        if (text != null) {
            extraHash = text.hashCode();
        } else {
            extraHash = 0;
        }

        text = this.extraValue;
        int extraValueHash;
        if (text != null) {
            extraValueHash = text.hashCode();
        } else {
            extraValueHash = 0;
        }

        text = this.note;
        if (text != null) {
            noteHash = text.hashCode();
        }

        return (((((((((idHash * 31 + eventHash) * 31 + originHash) * 31 + sourceHash) * 31 + labelHash) * 31 + startTimeHash) * 31 + endTimeHash) * 31 + actionHash) * 31 + extraHash) * 31 + extraValueHash) * 31 + noteHash;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.event + StringDecoder.decode("") + this.origin + StringDecoder.decode("") + this.source + StringDecoder.decode("") + this.label + StringDecoder.decode("") + this.startTime + StringDecoder.decode("") + this.endTime + StringDecoder.decode("") + this.action + StringDecoder.decode("") + this.extra + StringDecoder.decode("") + this.extraValue + StringDecoder.decode("") + this.note + StringDecoder.decode("");
    }
}
