package app.monitor;

public interface TaskCallback {
    void onDone();
}
