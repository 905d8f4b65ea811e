package com.daltedex.ads.naga.internal;

public class VideoPlayerListener extends BasePlayerListener {

    public final TouchTarget host;

    public boolean playing = false;

    public VideoPlayerListener(TouchTarget host) {
        this.host = host;
    }

    @Override
    public void onProgressUpdate(int current, int total) {
        if (!playing) {
            return;
        }

        if (ViewUtils.isVisible(this.host.videoView, 1, 1)) {
            ((DefaultVideoPlayer)this.host.videoView.getPlayer()).play();
        } else {
            ((DefaultVideoPlayer)this.host.videoView.getPlayer()).pause();
        }
    }

    @Override
    public void onVideoStart() {
        playing = true;
        this.host.videoView.getController().setProgressVisibility(true);
        this.host.videoView.getController().setPlayButtonVisibility(false);
        this.host.videoView.getController().setPauseButtonVisibility(false);
        this.host.videoView.getController().setReplayButtonVisibility(false);
    }

    @Override
    public void onVideoComplete() {
        playing = false;
        this.host.videoView.setMaskVisibility(true);
        this.host.videoView.setPlaceHolderVisibility(true);
        this.host.videoView.getController().setProgressVisibility(false);
        this.host.videoView.getController().setPlayButtonVisibility(false);
        this.host.videoView.getController().setPauseButtonVisibility(false);
        this.host.videoView.getController().setReplayButtonVisibility(true);
    }
}
