package com.daltedex.ads.naga.internal;

import android.media.MediaPlayer;

/** The video could not be played: progress stops and the listener is told. */
public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final DefaultVideoPlayer player;

    public PlayerErrorListener(DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.stopProgress();
        if (player.listener != null) {
            player.listener.onPlayError(what, extra);
        }
        return true;
    }
}
