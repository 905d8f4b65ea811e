package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;

public class CountdownTimer {
    public long remaining;
    public long duration;

    public Handler handler;
    public Runnable tickRunnable;

    public CountdownTickListener listener;

    public CountdownTimer() {
        this.tickRunnable = new CountdownTicker(this);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setListener(CountdownTickListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (remaining <= 0 || duration <= 0) {
            return;
        }

        remaining = duration;
        handler.removeCallbacks(tickRunnable);
        tickRunnable.run();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        this.remaining = this.duration;
    }

    public void cancel() {
        remaining = 0;
        duration = 0;
        handler.removeCallbacks(tickRunnable);
    }

    public interface CountdownTickListener {
        void onTick(long millisUntilFinished); void onFinish();
    }
}
