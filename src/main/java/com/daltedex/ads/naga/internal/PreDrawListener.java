package com.daltedex.ads.naga.internal;

import android.view.ViewTreeObserver;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpressAdView2 owner;

    public PreDrawListener(ExpressAdView2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        if(ExpressAdView2.isReady(owner)) {
            ExpressAdView2.removePreDrawListener(owner, this);
        }
        boolean visibility = ViewUtils.isVisible(owner, 1, 1);
        if (visibility) {
            owner.onVisible();
            ExpressAdView2.removePreDrawListener(owner, this);
        }

        return true;
    }
}
