package app.monitor;

/**
 * The usage-statistics reporter's entry: keeps the environment (context, server, switches) that
 * its stores and uploaders read.
 */
public final class StatsReporter {

    static CacheEnvironment environment;
    static CacheEnvironment instance;

    private StatsReporter() {
    }

    /** Sets the environment; a missing one is refused. */
    public static synchronized void init(CacheEnvironment env) {
        if (env == null) {
            throw new IllegalArgumentException("environment");
        }
        environment = env;
        instance = env;
    }

    /** The reporter's clock for event times (wall-clock milliseconds). */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /** Whether the reporter logs what it does (the environment's debug switch). */
    static boolean isLogging() {
        return environment != null && environment.isDebug();
    }

    /** Reports the reporter's own event (category, action, values) to the log when logging is on. */
    static void reportEvent(String category, String action, java.util.Map<String, Object> values) {
        if (isLogging()) {
            android.util.Log.i(category, action + " " + values);
        }
    }
}
