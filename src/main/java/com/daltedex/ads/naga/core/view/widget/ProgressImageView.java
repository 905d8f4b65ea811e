/*
 * Shows progress by clipping a drawable horizontally, storing the value as the ClipDrawable level,
 * which is progress times 100. setProgress jumps straight to a value, setProgressWithAnim eases
 * upward over 200ms through a listener, and setGradientColors swaps in a new rounded gradient
 * while keeping the current level. clipDrawable must come from a ClipDrawable image source, since
 * setGradientColors and every progress method read it.
 */
package com.daltedex.ads.naga.core.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.daltedex.ads.naga.internal.ProgressAnimatorListener2;

public class ProgressImageView extends ImageView {
    public ClipDrawable clipDrawable;
    public ValueAnimator animator;

    public ProgressImageView(Context context) {
        this(context, null, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Drawable drawable = getDrawable();
        // Only a ClipDrawable source is adopted, starting full at 100; any other drawable leaves
        // clipDrawable null.
        if (drawable instanceof ClipDrawable) {
            clipDrawable = (ClipDrawable) drawable;

            setProgress(100);
        }
    }

    public static ClipDrawable getClipDrawable(ProgressImageView view) {
        return view.clipDrawable;
    }

    public int getProgress() {
        // Integer division drops partial steps, e.g. level 4599 gives 45.
        return clipDrawable.getLevel() / 100;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animator != null) {
            animator.cancel();
        }
    }

    public void setProgress(int progress) {
        // Also cancels any running animation so it cannot overwrite the value just set.
        clipDrawable.setLevel(progress * 100);

        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void setProgressWithAnim(int progress) {
        final int newProgress = progress * 100;
        // Upward moves animate linearly from the current level, e.g. 30 to 80 runs from 3000 to
        // 8000; equal or lower values are applied at once.
        if (newProgress > clipDrawable.getLevel()) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }

            animator = ValueAnimator.ofInt(clipDrawable.getLevel(), newProgress);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(200);
            animator.addUpdateListener(new ProgressAnimatorListener2(this));
            animator.start();
        } else {
            setProgress(progress);
        }
    }

    public void setGradientColors(int startColor, int endColor) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        int[] colors = new int[]{startColor, endColor};
        GradientDrawable drawable1 = new GradientDrawable(orientation, colors);
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable1.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19.5f,
                getContext().getResources().getDisplayMetrics()));

        ClipDrawable drawable2 = new ClipDrawable(drawable1, Gravity.START, ClipDrawable.HORIZONTAL);
        setImageDrawable(drawable2);
        // The new clip takes over the old level, so the shown progress survives the colour change.
        drawable2.setLevel(clipDrawable.getLevel());

        clipDrawable = drawable2;
    }
}
