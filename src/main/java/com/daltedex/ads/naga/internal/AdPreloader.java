package com.daltedex.ads.naga.internal;

/** Stores an ad's image in its cache before the ad is shown; its listener hears ready, then cached (or the error). */
public class AdPreloader {
    public final AdInfo adInfo;
    public final PreloadListener listener;

    public AdPreloader(AdInfo adInfo, PreloadListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
    }

    public void start() {
        listener.onAdReady();
        ThreadPools.executor.execute(this::preload);
    }

    public void preload() {
        MediaConfig config = adInfo.mediaConfig;
        try {
            if (config != null && config.url != null && config.url.length() > 0) {
                NagaUtils.downloadImage(config.url, adInfo.adId);
            }
            TaskDispatcher.runOnMainThread(listener::onAdCached);
        } catch (Exception e) {
            TaskDispatcher.runOnMainThread(() -> listener.onError(AdErrorCode.NO_AD));
        }
    }

    public interface PreloadListener {
        void onAdReady();

        void onAdCached();

        void onError(AdErrorCode error);
    }
}
