package com.daltedex.ads.naga.internal;

import android.view.View;

public class ActionClickListener3 implements View.OnClickListener {

    public final AdContainerView owner;
    public ActionClickListener3(AdContainerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // user tapped the button
        AdContainerView.performDelegateAction(this.owner);
    }
}
