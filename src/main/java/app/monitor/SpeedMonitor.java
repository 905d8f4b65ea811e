/*
 * Shared singleton that folds each measured sample into an exponential running average and maps it
 * to a speed class. Both methods are synchronized, so recording and reading never interleave.
 */
package app.monitor;

import com.ss.android.socialbase.downloader.network.CacheFileWriter;

/** Keeps the receive speed measured by TrafficMonitor (a running average) and tells its speed class. */
public class SpeedMonitor {

    private static final SpeedMonitor INSTANCE = new SpeedMonitor();

    /**
     * -1 means no sample yet, which getSpeedLevel reports as UNKNOWN.
     */
    private double bytesPerSecond = -1;

    public static SpeedMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void recordSample(long bytes, long millis) {
        // Negative byte counts are ignored, and so are zero or negative durations, which also
        // avoids dividing by zero.
        if (bytes < 0 || millis <= 0) {
            return;
        }
        double sample = bytes * 1000.0 / millis;
        // The first sample is taken as is; later ones weigh 30%. For example, an average of 100000
        // B/s and a sample of 200000 give 130000.
        bytesPerSecond = bytesPerSecond < 0 ? sample : (bytesPerSecond * 0.7 + sample * 0.3);
    }

    public synchronized CacheFileWriter getSpeedLevel() {
        if (bytesPerSecond < 0) {
            return CacheFileWriter.UNKNOWN;
        }
        // Thresholds are in KiB/s; for example, 130000 B/s is about 127 KiB/s, which is POOR.
        double kilobytes = bytesPerSecond / 1024;
        if (kilobytes < 150) {
            return CacheFileWriter.POOR;
        } else if (kilobytes < 550) {
            return CacheFileWriter.MODERATE;
        } else if (kilobytes < 2000) {
            return CacheFileWriter.GOOD;
        }
        return CacheFileWriter.EXCELLENT;
    }
}
