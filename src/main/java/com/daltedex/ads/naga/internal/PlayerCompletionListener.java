package com.daltedex.ads.naga.internal;

import android.media.MediaPlayer;

/** The video played to its end: progress stops and the listener and the view are told. */
public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DefaultVideoPlayer player;

    public PlayerCompletionListener(DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.stopProgress();
        if (player.listener != null) {
            player.listener.onVideoComplete();
        }
        if (player.videoView != null) {
            player.videoView.onVideoComplete();
        }
    }
}
