package app.monitor;

import java.io.File;

public class ReportScheduler implements Runnable {

    private final CrashMonitor monitor;

    private volatile boolean done = false;

    private long lastModified;

    ReportScheduler(CrashMonitor monitor) {
        this.monitor = monitor;

        this.lastModified = readFileTimestamp();
        BitFlags.addFlags(2L);
        LooperMonitor2.getInstance().postDelayed(4500L, resetDoneFlag);
        LooperMonitor2.getInstance().postRepeated(5000L, this, 40, 5000L);
    }

    private Runnable resetDoneFlag = new Runnable() {
        @Override
        public void run() {
            done = false;
        }
    };

    @Override
    public void run() {
        if (done) {
            return;
        }

        String logFilePath = null;
        int trigger = 100;
        if (logFileExists()) {
            trigger = 200;
            logFilePath = StringDecoder.decode("");
        }

        boolean success = monitor.report(trigger, logFilePath, 25);
        if (success) {
            done = true;
        }
    }

    private long readFileTimestamp() {
        File file = new File(StringDecoder.decode(""));
        if (file.exists()) {
            return file.lastModified();
        }
        return 0L;
    }

    private boolean logFileExists() {
        File file = new File(StringDecoder.decode(""));
        return file.exists() && file.canRead();
    }

}
