package app.monitor;

public interface DialogListener {
    int getPriority();
    boolean isPaused();
    boolean isCompleted();
    int getMaxConnections();
}
