package app.monitor;

/** Switches of the crash SDK itself: its own logging, and how much logcat a report takes. */
public class SdkConfig {
    private boolean enabled;
    private int lineCount = 100;
    private int bufferIndex;

    public boolean isEnabled() {
        return enabled;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getBufferIndex() {
        return bufferIndex;
    }
}
