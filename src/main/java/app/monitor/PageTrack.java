package app.monitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import com.cloud.typedef.TrackOrigin;
import com.cloud.typedef.TrackType;

import java.util.Map;

import kotlin.Pair;

public final class PageTrack {
    private String appId;
    private TrackType type;
    private TrackType.Page page;
    private TrackOrigin origin;
    private String source;
    private String label;
    private long startTime;
    private long endTime;
    private String action;
    private long duration;
    private long offset;
    private long size;
    private String category;
    private String extra;
    private String extraValue;
    private String note;

    public final String getLabel() {
        return this.label;
    }

    public PageTrack(String appId, TrackType type, TrackType.Page page, TrackOrigin origin, String source, String label, long startTime, long endTime, String action, long duration, long offset, long size, String category, String extra, String extraValue, String note) {
        Intrinsics.checkParameterIsNotNull(type, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(page, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(origin, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(category, StringDecoder.decode(""));
        this.appId = appId;
        this.type = type;
        this.page = page;
        this.origin = origin;
        this.source = source;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.action = action;
        this.duration = duration;
        this.offset = offset;
        this.size = size;
        this.category = category;
        this.extra = extra;
        this.extraValue = extraValue;
        this.note = note;
    }

    public final Map<String, String> toMap() {
        return MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(""), this.appId), TuplesKt.to(StringDecoder.decode(""), this.type.name()), TuplesKt.to(StringDecoder.decode(""), this.page.getType()), TuplesKt.to(StringDecoder.decode(""), this.origin.name()), TuplesKt.to(StringDecoder.decode(""), AppState.getInstance().getLaunchData()), TuplesKt.to(StringDecoder.decode(""), this.label), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.startTime)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.endTime)), TuplesKt.to(StringDecoder.decode(""), this.action), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.duration)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.offset)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.size)), TuplesKt.to(StringDecoder.decode(""), this.category), TuplesKt.to(StringDecoder.decode(""), this.extra), TuplesKt.to(StringDecoder.decode(""), this.extraValue), TuplesKt.to(StringDecoder.decode(""), this.note));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PageTrack)) {
            return false;
        } else {
            PageTrack other = (PageTrack)o;
            return Intrinsics.areEqual(this.appId, other.appId) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.page, other.page) && Intrinsics.areEqual(this.origin, other.origin) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.label, other.label) && this.startTime == other.startTime && this.endTime == other.endTime && Intrinsics.areEqual(this.action, other.action) && this.duration == other.duration && this.offset == other.offset && this.size == other.size && Intrinsics.areEqual(this.category, other.category) && Intrinsics.areEqual(this.extra, other.extra) && Intrinsics.areEqual(this.extraValue, other.extraValue) && Intrinsics.areEqual(this.note, other.note);
        }
    }

    @Override
    public int hashCode() {
        String text = this.appId;
        int noteHash = 0;
        int appIdHash;
        if (text != null) {
            appIdHash = text.hashCode();
        } else {
            appIdHash = 0;
        }

        TrackType trackType = this.type;
        int typeHash;
        if (trackType != null) {
            typeHash = trackType.hashCode();
        } else {
            typeHash = 0;
        }

        TrackType.Page trackPage = this.page;
        int pageHash;
        if (trackPage != null) {
            pageHash = trackPage.hashCode();
        } else {
            pageHash = 0;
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

        value = this.duration;
        int durationHash = (int)(value ^ value >>> 32);
        value = this.offset;
        int offsetHash = (int)(value ^ value >>> 32);
        value = this.size;
        int sizeHash = (int)(value ^ value >>> 32);
        text = this.category;
        int categoryHash;
        if (text != null) {
            categoryHash = text.hashCode();
        } else {
            categoryHash = 0;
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

        return ((((((((((((((appIdHash * 31 + typeHash) * 31 + pageHash) * 31 + originHash) * 31 + sourceHash) * 31 + labelHash) * 31 + startTimeHash) * 31 + endTimeHash) * 31 + actionHash) * 31 + durationHash) * 31 + offsetHash) * 31 + sizeHash) * 31 + categoryHash) * 31 + extraHash) * 31 + extraValueHash) * 31 + noteHash;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.appId + StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.page + StringDecoder.decode("") + this.origin + StringDecoder.decode("") + this.source + StringDecoder.decode("") + this.label + StringDecoder.decode("") + this.startTime + StringDecoder.decode("") + this.endTime + StringDecoder.decode("") + this.action + StringDecoder.decode("") + this.duration + StringDecoder.decode("") + this.offset + StringDecoder.decode("") + this.size + StringDecoder.decode("") + this.category + StringDecoder.decode("") + this.extra + StringDecoder.decode("") + this.extraValue + StringDecoder.decode("") + this.note + StringDecoder.decode("");
    }
}
