package app.monitor;

public interface CallbackDispatcher {
    boolean dispatch(ISelectable processor);
}
