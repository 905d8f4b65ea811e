package app.monitor;

/**
 * Receiver of the activity events that {@link ActivityTracker} records.
 */
interface ActivityEventListener {
}
