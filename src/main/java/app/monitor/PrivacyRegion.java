package app.monitor;

/**
 * A region whose privacy rules the app follows.
 */
public interface PrivacyRegion {
}
