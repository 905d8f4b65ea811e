package com.daltedex.ads.naga.internal;

import android.view.View;

public class VisibilityTask implements Runnable {

    public final BaseAdView3 owner;

    public VisibilityTask(BaseAdView3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(BaseAdView3.getContentView(this.owner) != null){
            BaseAdView3.getContentView(this.owner).setVisibility(View.VISIBLE);
        }
    }
}
