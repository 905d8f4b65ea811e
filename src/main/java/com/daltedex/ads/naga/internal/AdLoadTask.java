package com.daltedex.ads.naga.internal;

public class AdLoadTask implements Runnable {
    public final PreloadJob task;

    public AdLoadTask(PreloadJob task) {
        this.task = task;
    }

    @Override
    public void run() {
        (new AdPreloader(PreloadJob.getAdInfo(this.task), PreloadJob.getPresenter(this.task))).preload();
    }
}
