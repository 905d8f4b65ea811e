package app.monitor;

/** Marks a config that bridges to a push service of its own, so no listener is registered for it. */
public class PushManager2 {
    public interface ServiceBridge {
    }
}
