package app.monitor;

public interface ResultCallback2 {
    void onResult(int result);
}
