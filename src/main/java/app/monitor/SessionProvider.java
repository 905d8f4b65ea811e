package app.monitor;

/** The session the reports belong to. */
public interface SessionProvider {
    String getSessionId();
}
