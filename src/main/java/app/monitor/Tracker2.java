package app.monitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The analytics tracker's types that SdkConfig2 names: the event reporter it registers. */
public final class Tracker2 {
    /** The common parameters the tracker holds (device and install ids, by key). */
    private static final Map<String, String> PARAMS = new ConcurrentHashMap<>();

    private Tracker2() {
    }

    /** Copies the parameters the tracker holds into out. */
    public static void fill(Map<String, String> out) {
        out.putAll(PARAMS);
    }

    /** Receives the events the tracker reports; SdkConfig2 holds the one registered. */
    public interface EventReporter {
    }
}
