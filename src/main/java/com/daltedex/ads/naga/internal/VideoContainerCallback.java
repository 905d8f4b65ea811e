/*
 * Applies player events to a video container view through its static accessors. Progress updates
 * the container, and stop hides progress and the play, pause and replay buttons. Completion shows
 * the mask and placeholder, hides progress, play and pause, shows replay and collapses the
 * expandable view.
 */
package com.daltedex.ads.naga.internal;

import app.prefcache.VideoContainerView;

public class VideoContainerCallback extends VideoPlayerAdapter {

    public final VideoContainerView owner;

    public VideoContainerCallback(VideoContainerView view) {
        owner = view;
    }

    @Override
    public void onProgress(int progress) {
        VideoContainerView.updateProgress(owner);
    }

    @Override
    public void onPlay() {
        // Each play event flips the stored mute flag and then applies the new value, so two plays
        // in a row return to the first state.
        VideoContainerView.setMuted(owner, !VideoContainerView.isMuted(owner));
        VideoContainerView.applyMuteState(owner, VideoContainerView.isMuted(owner));
    }

    @Override
    public void onStop() {
        VideoContainerView.getVideoView(owner).getController().setProgressVisibility(false);
        VideoContainerView.getVideoView(owner).getController().setPlayButtonVisibility(false);
        VideoContainerView.getVideoView(owner).getController().setPauseButtonVisibility(false);
        VideoContainerView.getVideoView(owner).getController().setReplayButtonVisibility(false);
    }

    @Override
    public void onVideoComplete() {
        VideoContainerView.getVideoView(owner).setMaskVisibility(true);
        VideoContainerView.getVideoView(owner).setPlaceHolderVisibility(true);
        VideoContainerView.getVideoView(owner).getController().setProgressVisibility(false);
        VideoContainerView.getVideoView(owner).getController().setPlayButtonVisibility(false);
        VideoContainerView.getVideoView(owner).getController().setPauseButtonVisibility(false);
        VideoContainerView.getVideoView(owner).getController().setReplayButtonVisibility(true);
        VideoContainerView.getExpandableView(owner).setExpanded(false);
    }

}
