package app.monitor;

/**
 * Settings of an {@link AdManager}: how many requests run at once.
 */
public class AdConfig {
    private final int threadCount;

    public AdConfig(int threadCount) {
        this.threadCount = threadCount;
    }

    public int getThreadCount() {
        return threadCount;
    }
}
