/*
 * Plain mutable holder with no logic; each field starts at its Java default, null or 0, until it
 * is set.
 */
package app.monitor;

/**
 * One ad-load record that ReportFactory fills and submits.
 */
public class ExposureConfig {
    public String uuid;
    public String name;
    public int type;
    public int source;
    public String key;
    public long timestamp;
    public long lastTimestamp;
    public long startTime;
    public String extra;
    public int flags;
    public long duration;
    public int count;
    public String hashList;
    public int status;
    public String message;
}
