package app.monitor;

/** What a {@link TaskFactory} makes an experiment sync request for; no member of it is called. */
public interface PushContext {
}
