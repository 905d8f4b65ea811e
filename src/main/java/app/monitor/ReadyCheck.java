package app.monitor;

public interface ReadyCheck {
    boolean check();
}
