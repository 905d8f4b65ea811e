package com.daltedex.ads.naga.internal;

import android.view.MotionEvent;
import android.view.View;

public class TouchTracker implements View.OnTouchListener {

    public final RewardAdView owner;

    public TouchTracker(RewardAdView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isTapOnText = ViewUtils.isEventInView(RewardAdView.getBottomBar(this.owner), event);
        RewardAdView.setBottomBarTouched(this.owner, isTapOnText);
        return false;
    }
}
