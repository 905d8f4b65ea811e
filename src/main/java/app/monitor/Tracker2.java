package app.monitor;

/** The analytics tracker's types that SdkConfig2 names: the event reporter it registers. */
public final class Tracker2 {
    private Tracker2() {
    }

    /** Receives the events the tracker reports; SdkConfig2 holds the one registered. */
    public interface EventReporter {
    }
}
