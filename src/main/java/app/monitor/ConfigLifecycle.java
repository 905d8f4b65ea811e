package app.monitor;

/**
 * A remote-config listener that can be switched on and off.
 */
public interface ConfigLifecycle {
    void register();

    void unRegister();
}
