/*
 * The click listener installed by AdContainerView.bindClick. Each click calls dispatchClick, which
 * calls onShow on the container's delegate if one is set.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

public class DelegateClickListener implements View.OnClickListener {
    public final AdContainerView owner;

    public DelegateClickListener(AdContainerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AdContainerView.dispatchClick(owner);
    }
}
