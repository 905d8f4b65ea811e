package app.monitor;

public interface Tracker {
    void report();

    void start();
}
