package com.daltedex.ads.naga.internal;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final AdContainerView2 owner;

    public ActionClickListener(AdContainerView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pause();
    }
}
