package app.monitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionTracker2 implements Tracker {
    public static final Companion Companion = new Companion(null);
    private static String sessionId = "";

    public static final void setSessionId(String sessionId) {
        SessionTracker2.sessionId = sessionId;
    }

    public static final String getSessionId() {
        return sessionId;
    }

    @Override
    public void report() {
        Reporter.reportEvent(StringDecoder.decode(""), SessionRecord.Companion.createSession(sessionId).toMap());
    }

    @Override
    public void start() {
        TrackConfig config = AppState.getConfig();
        Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
        String id = config.getSessionId();
        Intrinsics.checkExpressionValueIsNotNull(id, StringDecoder.decode(""));
        sessionId = id;
        SessionRecord.Companion.setSessionStartTime(System.currentTimeMillis());
    }

    public static final class Companion {
        public final String getOrCreateSessionId() {
            if (!Intrinsics.areEqual((Object) SessionTracker2.getSessionId(), (Object) "") && !Intrinsics.areEqual((Object) SessionTracker2.getSessionId(), (Object) StringDecoder.decode(""))) {
                return SessionTracker2.getSessionId();
            }
            TrackConfig config = AppState.getConfig();
            Intrinsics.checkExpressionValueIsNotNull(config, StringDecoder.decode(""));
            String id = config.getSessionId();
            Intrinsics.checkExpressionValueIsNotNull(id, StringDecoder.decode(""));
            SessionTracker2.setSessionId(id);
            return id;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
