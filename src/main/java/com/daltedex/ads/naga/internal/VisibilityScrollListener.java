package com.daltedex.ads.naga.internal;

import androidx.core.widget.NestedScrollView;

import app.prefcache.VideoScrollLayout;

public class VisibilityScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final VideoScrollLayout owner;

    public VisibilityScrollListener(VideoScrollLayout layout) {
        owner = layout;
    }

    @Override
    public void onScrollChange(final NestedScrollView scrollView, final int scrollX, final int scrollY,
                               final int oldScrollX, final int oldScrollY) {
        VideoScrollLayout.getVideoView(owner).setIsVideoVisibility(
            ViewUtils.isViewVisible(VideoScrollLayout.getVideoContainer(owner), 1, 1));
    }
}
