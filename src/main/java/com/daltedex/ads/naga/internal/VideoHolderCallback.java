/*
 * Maps player events onto a VideoAdHolder: play starts playback only when state is 0 or 2, stop
 * and pause both pause playback, and completion resets playback and restores the cover and
 * placeholder.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

public class VideoHolderCallback extends VideoPlayerAdapter {

    public final VideoAdHolder owner;

    public VideoHolderCallback(VideoAdHolder holder) {
        owner = holder;
    }
    
    @Override
    public void onPlay() {
        int state = owner.state;
        if (state == 0 || state == 2) {
            owner.startPlayback();
        }
    }

    @Override
    public void onStop() {
        // Stop hides the cover and placeholder and shows progress, the reverse of completion,
        // which brings both back and hides progress and play.
        owner.pausePlayback();
        VideoAdHolder.getCoverView(owner).setVisibility(View.GONE);
        VideoAdHolder.getVideoView(owner).setPlaceHolderVisibility(false);
        VideoAdHolder.getVideoView(owner).getController().setProgressVisibility(true);
    }

    @Override
    public void onPause() {
        owner.pausePlayback();
    }

    @Override
    public void onVideoComplete() {
        VideoAdHolder.resetPlayback(owner);
        VideoAdHolder.getCoverView(owner).setVisibility(View.VISIBLE);
        VideoAdHolder.getVideoView(owner).setPlaceHolderVisibility(true);
        VideoAdHolder.getVideoView(owner).getController().setProgressVisibility(false);
        VideoAdHolder.getVideoView(owner).getController().setPlayButtonVisibility(false);
    }

}
