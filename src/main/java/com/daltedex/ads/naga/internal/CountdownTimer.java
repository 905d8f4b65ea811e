package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;

public class CountdownTimer {
    public long currentMillis;
    public long durationMillis;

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

    public void resume() {
        if (currentMillis <= 0 || durationMillis <= 0) {
            return;
        }

        currentMillis = durationMillis;
        handler.removeCallbacks(tickRunnable);
        tickRunnable.run();
    }

    public void setDuration(long duration) {
        this.durationMillis = duration;
        this.currentMillis = this.durationMillis;
    }

    public void reset() {
        currentMillis = 0;
        durationMillis = 0;
        handler.removeCallbacks(tickRunnable);
    }

    public interface CountdownTickListener {
        void onTick(long millisUntilFinished); void onFinish();
    }
}
