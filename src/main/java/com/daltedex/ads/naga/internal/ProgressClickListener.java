package com.daltedex.ads.naga.internal;

import android.text.TextUtils;
import android.view.View;

import com.daltedex.ads.naga.core.view.widget.ProgressButton;

public class ProgressClickListener implements View.OnClickListener {
    public final ProgressButton button;
    public final AdContainerView2 owner;

    public ProgressClickListener(AdContainerView2 owner, ProgressButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        AdCreative creative = owner.adData.creative;
        if (creative.interactionType > 0 && creative.interactionType <= 3 && !TextUtils.isEmpty(creative.targetUrl)) {
            if (owner.controller != null) {
                owner.controller.onDismiss();
            }
            if (AdContainerView2.getProgressController(owner) != null) {
                AdContainerView2.getProgressController(owner).bindButton(button);
            }
        } else {
            owner.pause();
        }
    }
}
