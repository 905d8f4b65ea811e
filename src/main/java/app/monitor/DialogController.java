package app.monitor;

/** A dialog that a DialogBuilder has shown: show it again, or ask whether it is still on screen. */
public interface DialogController {
    void start();

    boolean isActive();
}
