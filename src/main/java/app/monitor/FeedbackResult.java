package app.monitor;

/**
 * The user API's data for accepted feedback.
 */
public class FeedbackResult {
}
