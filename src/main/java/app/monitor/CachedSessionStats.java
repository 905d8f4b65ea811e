package app.monitor;

/** The times of the previous exposure session of the same placement key. */
public class CachedSessionStats {
    public long startTime;
    public long endTime;
    public long duration;
}
