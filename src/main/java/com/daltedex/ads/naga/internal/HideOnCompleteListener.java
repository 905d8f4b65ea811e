package com.daltedex.ads.naga.internal;

import android.view.View;
import android.widget.ImageView;

public class HideOnCompleteListener extends VideoPlayerCallbackAdapter {
    public final ImageView firstView;
    public final ImageView secondView;

    public HideOnCompleteListener(VideoViewBinder binder, ImageView first, ImageView second) {
        firstView = first;
        secondView = second;
    }

    @Override
    public void onVideoComplete() {
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
    }
}
