package app.monitor;

/** Log tag of the looper monitor. */
final class LogTags {
    static final String TAG = "LooperMonitor";

    private LogTags() {
    }
}
