package app.monitor;

public interface CallbackRegistry {

    void register(Callback2 callback2);

    interface Callback2 {

    }
}
