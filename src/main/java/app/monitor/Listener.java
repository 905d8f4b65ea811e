package app.monitor;

public interface Listener {

    void onEvent();
}
