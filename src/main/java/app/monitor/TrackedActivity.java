package app.monitor;

/**
 * Marks the screens while which the app's broadcast events are recorded (ActivityEventTracker).
 */
public interface TrackedActivity {
}
