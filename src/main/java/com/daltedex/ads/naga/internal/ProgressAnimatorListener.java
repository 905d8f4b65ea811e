package com.daltedex.ads.naga.internal;

import android.animation.ValueAnimator;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final AnimationHandler target;

    public ProgressAnimatorListener( AnimationHandler target )
    {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate( ValueAnimator animator )
    {
        try
        {
            AnimationHandler.applyUpdate( target, animator );
        }
        catch( Throwable e )
        {
            return;
        }
    }
}
