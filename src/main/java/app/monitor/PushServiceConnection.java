package app.monitor;

/** Holds the app listener registered with the push service, which the event filter asks about each event. */
class PushServiceConnection {
    private static final PushServiceConnection instance = new PushServiceConnection();
    private volatile PushService service;

    static PushServiceConnection getInstance() {
        return instance;
    }

    PushService getService() {
        return service;
    }

    void setService(PushService service) {
        this.service = service;
    }
}
