package com.baidu.mobads.production.splash;

/** Hands a downloaded splash creative to its ad on the main thread. */
class LocalFileReadyTask implements Runnable {
    private final SplashDownloadObserver observer;

    LocalFileReadyTask(SplashDownloadObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        SplashAd owner = observer.owner;
        owner.onLocalFileReady(owner.localDir + owner.localFileName);
    }
}
