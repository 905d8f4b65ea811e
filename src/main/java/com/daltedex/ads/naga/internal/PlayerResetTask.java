/*
 * Resets the controller of a container's video view. It hides the play and pause buttons and the
 * controller. It then shows the play button again only when the player is not playing and the
 * button from getRelayButton is not visible. The player is cast to DefaultVideoPlayer.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.prefcache.VideoContainerView;

public class PlayerResetTask implements Runnable {

    public final VideoContainerView owner;

    public PlayerResetTask(VideoContainerView view) {
        owner = view;
    }
    
    @Override
    public void run() {
        VideoContainerView.getVideoView(owner).getController().setPlayButtonVisibility(false);
        VideoContainerView.getVideoView(owner).getController().setPauseButtonVisibility(false);
        VideoContainerView.getVideoView(owner).getController().setControllerVisibility(false);
        if (!((DefaultVideoPlayer) VideoContainerView.getVideoView(owner).getPlayer()).isPlaying()
                && VideoContainerView.getVideoView(owner).getController().getRelayButton().getVisibility() != View.VISIBLE) {
            VideoContainerView.getVideoView(owner).getController().setPlayButtonVisibility(true);
        }
    }
    
}
