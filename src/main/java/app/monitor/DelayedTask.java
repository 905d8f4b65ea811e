package app.monitor;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    private final long periodMillis;
    private Handler handler;
    private final long delayMillis;

    DelayedTask(Handler handler, long delayMillis, long periodMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
    }

    void schedule() {
        if (this.getDelayMillis() > 0L) {
            this.handler.postDelayed(this, this.getDelayMillis());
        } else {
            this.handler.post(this);
        }

    }

    void scheduleAfter(long delayMillis) {
        if (delayMillis > 0L) {
            this.handler.postDelayed(this, delayMillis);
        } else {
            this.handler.post(this);
        }

    }

    long getDelayMillis() {
        return this.delayMillis;
    }

    long getPeriodMillis() {
        return this.periodMillis;
    }
}
