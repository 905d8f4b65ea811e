package app.monitor;

/** Base of the lag sinks: the resolver that tells app frames from framework frames, and the app prefix. */
class BaseRecord {
    protected final LooperStackTracker.MethodResolver callback;
    protected final String name;

    BaseRecord(LooperStackTracker.MethodResolver callback, String name) {
        this.callback = callback;
        this.name = name;
    }
}
