package app.monitor;

/**
 * Reports whether a feature is supported.
 */
public interface SupportCheck {
    boolean isSupported();
}
