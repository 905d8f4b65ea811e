package app.monitor;

/** Waits for the download service: started on connect, stopped on disconnect (activation.dispatchEvent). */
public interface TaskControl {
    void start();

    void stop();
}
