package app.monitor;

/**
 * Plain no-argument callback with no result.
 */
public interface Callback4 {
    void run();
}
