/*
 * Each log method fills a fresh map with its values and hands it to record. record passes the
 * event to bbase's usage recorder only after init has set the started flag. Events logged before
 * that are dropped, not queued.
 */
package app.monitor;

import com.daltedex.business.bbase;

import java.util.HashMap;

/**
 * The experiments' statistics: answers of the experiment server, durations, check timings and failed steps,
 * each recorded as a usage event through bbase.
 */
final class StatsReporter2 {
    /**
     * Volatile, so a start made on one thread is seen by log calls on others.
     */
    private static volatile boolean started;

    private StatsReporter2() {
    }

    static void init() {
        started = true;
    }

    static void logExpState(ExpResponse response) {
        HashMap<String, Object> data = new HashMap<>();
        // The response is identified by its key, next to its code, sub code and elapsed
        // milliseconds.
        data.put("request", response.getKey());
        data.put("code", response.code);
        data.put("sub_code", response.subCode);
        data.put("elapsed", response.elapsedMs);
        record("exp_state", data);
    }

    static void logDuration(String step, long millis) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("step", step);
        data.put("duration", millis);
        record("exp_duration", data);
    }

    static void logTiming(String type, long delay, long plannedDelay, long sinceLastCheck) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("delay", delay);
        data.put("planned_delay", plannedDelay);
        data.put("since_last_check", sinceLastCheck);
        record("exp_timing", data);
    }

    static void logStep(String step, String message) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("step", step);
        data.put("message", message);
        record("exp_step", data);
    }

    private static void record(String event, HashMap<String, Object> data) {
        // Before init this returns without recording anything.
        if (started) {
            bbase.usage().record(event, data);
        }
    }
}
