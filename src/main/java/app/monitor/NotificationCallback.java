package app.monitor;

/**
 * Receives the outcome of a notification permission request.
 */
public interface NotificationCallback {

    void onGranted();

    void onDenied();
}
