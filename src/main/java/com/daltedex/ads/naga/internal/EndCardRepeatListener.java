package com.daltedex.ads.naga.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

/**
 * On each animation repeat, resets the timer and refreshes the button style when the card
 * can skip or the button is not enabled.
 */
public class EndCardRepeatListener extends AnimatorListenerAdapter {

    public final EndCardView endCard;

    public EndCardRepeatListener(EndCardView view) {
        super();
        this.endCard = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        if (EndCardView.isCanSkip(endCard) || !EndCardView.getButtonBinder(endCard).enabled) {
            EndCardView.getTimerView(endCard).reset();
            EndCardView.refreshButtonStyle(endCard);
        }
    }
}
