package com.daltedex.ads.naga.internal;

import android.view.View;

/** A tap on the video pauses it while it plays and plays it while it is paused. */
public class TextureClickListener implements View.OnClickListener {
    public final DefaultVideoPlayer player;

    public TextureClickListener(DefaultVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }
}
