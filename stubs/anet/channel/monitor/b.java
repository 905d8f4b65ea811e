/* Stand-in for the awcn network SDK (not served by any registry): the bandwidth sampler fed with large transfers. */
package anet.channel.monitor;

public class b {
    private static final b instance = new b();
    private volatile double kbPerSecond;

    public static b a() {
        return instance;
    }

    public void a(long start, long end, long bytes) {
        if (end > start && bytes > 0) {
            double speed = bytes / 1024.0 / ((end - start) / 1000.0);
            kbPerSecond = kbPerSecond == 0 ? speed : kbPerSecond * 0.7 + speed * 0.3;
        }
    }

    public double getSpeed() {
        return kbPerSecond;
    }
}
