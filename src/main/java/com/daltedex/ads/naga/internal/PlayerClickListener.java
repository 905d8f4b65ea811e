package com.daltedex.ads.naga.internal;

import android.view.View;

public class PlayerClickListener implements View.OnClickListener {
    public final RewardVideoOverlay owner;

    public PlayerClickListener(RewardVideoOverlay overlay) {
        owner = overlay;
    }

    @Override
    public void onClick(View view) {
        RewardVideoOverlay.getPlayIcon(owner).setVisibility(View.VISIBLE);
        RewardVideoOverlay.getPauseIcon(owner).setVisibility(View.GONE);
        ((DefaultVideoPlayer) owner.videoView.getPlayer()).setPlaying(false);
    }
}
