package app.monitor;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

public class FileWatcher extends FileObserver {

    private final CrashMonitor listener;
    private final int delayMs = 5000;
    private volatile boolean armed = true;

    public FileWatcher(CrashMonitor listener, String path, int mask) {
        super(path, mask);
        if (listener == null || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, String path) {
        if (!armed || event != FileObserver.CLOSE_WRITE || TextUtils.isEmpty(path)) {
            return;
        }

        if (!path.contains(StringDecoder.decode(""))) {
            return;
        }
        CrashMonitor listener =this.listener;
        if (listener == null) {
            return;
        }
        armed = false;
        listener.report(200, StringDecoder.decode("") + path, 80);
        new ResetThread(delayMs).start();
    }

    final class ResetThread extends Thread {
        private int delay;

        ResetThread(int delay) {
            this.delay = delay;
        }

        @Override
        public void run() {
            SystemClock.sleep(delay);
            armed = true;
        }
    }
}
