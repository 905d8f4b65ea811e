/*
 * Relays player events to a reward video view. Progress re-checks the video layout and updates the
 * countdown, and buffer updates also feed the countdown. Errors pause playback and notify a
 * VideoAdListener, stop and pause refresh playback, and completion shows the end card.
 */
package com.daltedex.ads.naga.internal;

public class RewardPlayerCallback extends VideoPlayerAdapter {

    public final RewardVideoAdView rewardView;

    public RewardPlayerCallback(RewardVideoAdView observer) {
        rewardView = observer;
    }

    @Override
    public void onProgress(int progress) {
        RewardVideoAdView.adjustVideoLayout(rewardView);
        // Passes 0 as the first argument, where buffer updates pass their percent.
        rewardView.updateCountdown(0, progress);
    }

    @Override
    public void onError(int code, int extra) {
        rewardView.pausePlayback();

        if (RewardVideoAdView.getAdListener(rewardView) instanceof VideoAdListener) {
            ((VideoAdListener) RewardVideoAdView.getAdListenerForError(rewardView)).onVideoError();
        }
    }

    @Override
    public void onStop() {
        rewardView.videoView.getController().setProgressVisibility(true);
        rewardView.refreshPlayback();
    }

    @Override
    public void onPause() {
        rewardView.refreshPlayback();
    }

    @Override
    public void onVideoComplete() {
        rewardView.showEndCard(true);
    }

    @Override
    public void onBufferUpdate(int percent, int total) {
        rewardView.updateCountdown(percent, total);
    }
    
}
