package app.monitor;

public interface Callback3 {

    void onCallback();
}
