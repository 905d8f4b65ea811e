package app.monitor;

/**
 * A step of a network request that runs once and can be cancelled.
 */
public interface CancellableTask extends Runnable {
    void cancel();
}
