package app.monitor;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 流量监测
 */
public class TrafficMonitor {

    private static final String TAG = TrafficMonitor.class.getSimpleName();

    /** 线程 Handler */
    private final TrafficHandler handler;
    /** 速度监测对象 */
    private final SpeedMonitor rateCalculator;

    private static long lastRxBytes = -1;
    private long lastSampleTime;
    private final AtomicInteger refCount;

    private static volatile TrafficMonitor instance = null;

    public static TrafficMonitor getInstance() {
        if (instance == null) {
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor();
                }
            }
        }
        return instance;
    }

    private TrafficMonitor() {
        this.rateCalculator = SpeedMonitor.getInstance();
        this.refCount = new AtomicInteger();
        HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
        thread.start();
        this.handler = new TrafficHandler(thread.getLooper());
    }

    public void cancelSample() {
        try {
            if (refCount.getAndIncrement() == 0) {
                if (DownloadLogger.isLoggable()) {
                    DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                }
                handler.scheduleSample();
                lastSampleTime = SystemClock.uptimeMillis();
            }
        } catch (Throwable e) {
        }

    }

    public void release() {
        try {
            if (refCount.decrementAndGet() == 0) {
                if (DownloadLogger.isLoggable()) {
                    DownloadLogger.logDebug(TAG, StringDecoder.decode(""));
                }
                handler.cancelSample();
                flushTraffic();
            }
        } catch (Throwable e) {
        }

    }

    public static long getWifiRxBytes() {
        return TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
    }

    protected void sampleTraffic() {
        try {
            long currentRxBytes;
            if (DownloadUtils2.isWifiConnected(activation.getContext())) {
                currentRxBytes = getWifiRxBytes();
            } else {
                currentRxBytes = TrafficStats.getMobileRxBytes();
            }

            long rxBytesDelta = currentRxBytes - lastRxBytes;
            if (lastRxBytes >= 0L) {
                synchronized (this) {
                    long now = SystemClock.uptimeMillis();
                    long timeDelta = now - lastSampleTime;
                    rateCalculator.recordSample(rxBytesDelta, timeDelta);
                    lastSampleTime = now;
                }
            }

            lastRxBytes = currentRxBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void flushTraffic() {
        sampleTraffic();
        lastRxBytes = -1L;
    }

    /**
     * 线程 Handler
     */
    class TrafficHandler extends Handler {

        public TrafficHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                TrafficMonitor.this.sampleTraffic();
                sendEmptyMessageDelayed(1, 1000);
            }

        }

        public void scheduleSample() {
            sendEmptyMessage(1);
        }

        public void cancelSample() {
            removeMessages(1);
        }

    }

}
