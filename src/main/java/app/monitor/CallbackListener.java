package app.monitor;

/** The host's logger of ad-download events: v3 events and the others (the ad SDK hands in its EventReporter). */
public interface CallbackListener {
    void onAvailable(ConnectionState event);

    void onLost(ConnectionState event);
}
