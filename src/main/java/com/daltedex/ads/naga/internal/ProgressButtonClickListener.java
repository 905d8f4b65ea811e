/*
 * Handles clicks on a RewardAdView progress button by choosing between a call-to-action and a
 * title path.
 */
package com.daltedex.ads.naga.internal;

import android.text.TextUtils;
import android.view.View;

import com.daltedex.ads.naga.core.view.widget.ProgressButton;

import app.monitor.StringDecoder;

public class ProgressButtonClickListener implements View.OnClickListener {
    public final RewardAdView owner;
    public final ProgressButton button;

    public ProgressButtonClickListener(RewardAdView owner, ProgressButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The call-to-action path runs when the count from getAdForMinCount is 0 or less, the
        // count from getAdForMaxCount is over 3, or the text is empty. For example, a count of 2
        // with non-empty text shows the title, while a count of 4 shows the call-to-action.
        if (RewardAdView.getAdForMinCount(owner).info.count <= 0 || RewardAdView.getAdForMaxCount(owner).info.count > 3 || TextUtils.isEmpty(RewardAdView.getAdForText(owner).info.text)) {
            owner.showCta(RewardAdView.getAdForAction(owner).info.action, StringDecoder.decode("VVET"));
        } else {
            owner.showTitle(StringDecoder.decode("VVET"));
            // The button goes to the callback only if one is set.
            if (RewardAdView.getButtonCallback(owner) != null) {
                RewardAdView.getButtonCallback(owner).onButtonClick(button);
            }
        }
    }
}
