package com.daltedex.ads.naga.internal;

import android.text.TextUtils;
import android.view.View;

import com.daltedex.ads.naga.core.view.widget.ProgressButton;

import app.monitor.StringDecoder;

public class ButtonClickListener implements View.OnClickListener {

    public final RewardVideoOverlay owner;
    public final ProgressButton button;

    public ButtonClickListener(RewardVideoOverlay owner, ProgressButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {

        if (RewardVideoOverlay.getAdData(owner).creative.interactionType > 0
                && RewardVideoOverlay.getAdMeta(owner).creative.interactionType <= 3
                && !TextUtils.isEmpty(RewardVideoOverlay.getAdConfig(owner).creative.downloadUrl)) {

            owner.trackSimpleEvent(StringDecoder.decode("VVET"));

            if (RewardVideoOverlay.getDownloadHelper(owner) != null) {
                RewardVideoOverlay.getDownloadHelper(owner).handleClick(button);
            }
        } else {
            owner.trackEvent(RewardVideoOverlay.getAdLayout(owner).creative.clickAction, StringDecoder.decode("VVET"));
        }
    }
}
