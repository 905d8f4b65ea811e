package app.monitor;

/**
 * The feedback screen as its presenter sees it.
 */
public interface FeedbackContract {

    interface View {
        String getContent();

        String getContact();

        /** Closes the screen after {@code delayMillis}: at once when the feedback was accepted. */
        void dismiss(int delayMillis);
    }
}
