package com.daltedex.ads.naga.internal;

public class VideoCompleteListener extends VideoListenerAdapter {
    public final VideoAdView2 owner;

    public VideoCompleteListener(VideoAdView2 videoAd) {
        this.owner = videoAd;
    }

    @Override
    public void onVideoComplete() {
        VideoAdView2.getVideoView(owner).getController().setPlayButtonVisibility(false);
        owner.onVideoFinished();
    }
}
