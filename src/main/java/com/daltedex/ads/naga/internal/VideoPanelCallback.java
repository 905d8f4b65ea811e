/*
 * Maps player events onto a VideoAdPanel: play starts playback only when state is 0 or 2, stop
 * shows progress and pauses, pause pauses, and completion resets playback, shows the placeholder
 * and cover, and hides progress and play.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

public class VideoPanelCallback extends VideoPlayerAdapter {

    public final VideoAdPanel owner;

    public VideoPanelCallback(VideoAdPanel panel) {
        owner = panel;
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
        owner.videoView.getController().setProgressVisibility(true);
        owner.pausePlayback();
    }

    @Override
    public void onPause() {
        owner.pausePlayback();
    }

    @Override
    public void onVideoComplete() {
        owner.resetPlayback();
        owner.videoView.setPlaceHolderVisibility(true);
        VideoAdPanel.getCoverView(owner).setVisibility(View.VISIBLE);
        owner.videoView.getController().setProgressVisibility(false);
        owner.videoView.getController().setPlayButtonVisibility(false);
    }
    
}
