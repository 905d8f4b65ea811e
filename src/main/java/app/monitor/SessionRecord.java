package app.monitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import com.cloud.typedef.TrackType;

import java.util.Map;

public final class SessionRecord {
    public static final Companion Companion = new Companion(null);

    private String name;

    private String origin;

    private String sessionId;

    private long timestamp;

    private long endTime;

    private long sessionStart;

    private long time;

    private long duration;
    private final TrackType trackType = TrackType.SESSION;
    private static long sessionStartTime = -1;

    public SessionRecord(String name, String origin, String sessionId, long timestamp, long endTime, long sessionStart, long time, long duration) {
        Intrinsics.checkParameterIsNotNull(name, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(origin, StringDecoder.decode(""));
        this.name = name;
        this.origin = origin;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.endTime = endTime;
        this.sessionStart = sessionStart;
        this.time = time;
        this.duration = duration;
    }

    public static final void setSessionStartTime(long startTime) {
        sessionStartTime = startTime;
    }

    public static final long getSessionStartTime() {
        return sessionStartTime;
    }

    public final Map<String, String> toMap() {
        AppState trackerConfig = AppState.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(trackerConfig, StringDecoder.decode(""));
        return MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(""), this.name), TuplesKt.to(StringDecoder.decode(""), this.origin), TuplesKt.to(StringDecoder.decode(""), trackerConfig.getLaunchData()), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.timestamp)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.endTime)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.sessionStart)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.time)), TuplesKt.to(StringDecoder.decode(""), String.valueOf(this.duration)));
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionRecord) {
                SessionRecord sessionRecord = (SessionRecord) obj;
                if (Intrinsics.areEqual(this.name, sessionRecord.name) && Intrinsics.areEqual(this.origin, sessionRecord.origin) && Intrinsics.areEqual(this.sessionId, sessionRecord.sessionId) && this.timestamp == sessionRecord.timestamp && this.endTime == sessionRecord.endTime && this.sessionStart == sessionRecord.sessionStart && this.time == sessionRecord.time && this.duration == sessionRecord.duration) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        String origin = this.origin;
        int originHash = (nameHash + (origin != null ? origin.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int sessionIdHash = (originHash + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        long timestamp = this.timestamp;
        int timestampHash = (sessionIdHash + ((int) (timestamp ^ (timestamp >>> 32)))) * 31;
        long endTime = this.endTime;
        int endTimeHash = (timestampHash + ((int) (endTime ^ (endTime >>> 32)))) * 31;
        long sessionStart = this.sessionStart;
        int sessionStartHash = (endTimeHash + ((int) (sessionStart ^ (sessionStart >>> 32)))) * 31;
        long time = this.time;
        int timeHash = (sessionStartHash + ((int) (time ^ (time >>> 32)))) * 31;
        long duration = this.duration;
        return timeHash + ((int) (duration ^ (duration >>> 32)));
    }

    public String toString() {
        return StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.origin + StringDecoder.decode("") + this.sessionId + StringDecoder.decode("") + this.timestamp + StringDecoder.decode("") + this.endTime + StringDecoder.decode("") + this.sessionStart + StringDecoder.decode("") + this.time + StringDecoder.decode("") + this.duration + StringDecoder.decode("");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void setSessionStartTime(long startTime) {
            SessionRecord.setSessionStartTime(startTime);
        }

        public final long getSessionStartTime() {
            return SessionRecord.getSessionStartTime();
        }

        public final SessionRecord createSession(String name) {
            Intrinsics.checkParameterIsNotNull(name, StringDecoder.decode(""));
            long currentTimeMillis = System.currentTimeMillis();
            long sessionStartTime = currentTimeMillis - getSessionStartTime();
            AppState trackerConfig = AppState.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(trackerConfig, StringDecoder.decode(""));
            String originName = trackerConfig.getLaunchOrigin().name();
            AppState trackerConfig2 = AppState.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(trackerConfig2, StringDecoder.decode(""));
            String launchData = trackerConfig2.getLaunchData();
            long nextCounter = Clock.nextCounter();
            return new SessionRecord(name, originName, launchData, nextCounter, currentTimeMillis, getSessionStartTime(), currentTimeMillis, sessionStartTime);
        }
    }
}
