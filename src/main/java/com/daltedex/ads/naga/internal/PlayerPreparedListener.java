package com.daltedex.ads.naga.internal;

import android.media.MediaPlayer;

/** A prepared video: its view tracks "prepared" and lays itself out to the video's size. */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DefaultVideoPlayer player;

    public PlayerPreparedListener(DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (player.videoView != null) {
            player.videoView.onPrepared();
            player.videoView.onProgress(100);
        }
    }
}
