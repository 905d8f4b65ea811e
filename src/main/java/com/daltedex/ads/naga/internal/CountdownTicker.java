package com.daltedex.ads.naga.internal;

public class CountdownTicker implements Runnable {

    public final CountdownTimer timer;

    public CountdownTicker(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        if (timer.remaining <= 0) {
            timer.listener.onFinish();
        } else if (timer.remaining < 1000) {
            timer.handler.postDelayed(this, timer.remaining);
            timer.listener.onTick(timer.remaining);
            timer.remaining = 0;
        } else {
            timer.handler.postDelayed(this, 1000);
            timer.listener.onTick(timer.remaining);
            timer.remaining -= 1000;
        }
    }
}
