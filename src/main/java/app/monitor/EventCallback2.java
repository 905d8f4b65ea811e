package app.monitor;

public interface EventCallback2 {
    void onMessage(String data);
    void onException(Throwable t);
}
