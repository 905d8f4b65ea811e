/*
 * Button that fills its background from the left as a progress value rises, then settles on one
 * plain background. setProgress animates the value upward over 80ms through a listener,
 * setVisualProgress records it and puts it in the text, and onDraw paints progressBackground
 * clipped to that fraction beneath the text. Once useNormalBackground or useProgressBackground
 * sets fixed, the clipped drawing and both progress setters stop having any effect.
 */
package com.daltedex.ads.naga.core.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.daltedex.ads.naga.internal.NagaUtils;
import com.daltedex.ads.naga.internal.ProgressUpdateListener;

import app.monitor.StringDecoder;

public class ProgressButton extends AppCompatButton {
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public GradientDrawable normalBackground;
    public GradientDrawable progressBackground;
    /**
     * Wraps progressBackground so only a left part, sized by the clip level, is drawn.
     */
    public ClipDrawable progressClip;

    public ValueAnimator progressAnimator;

    /**
     * Set once a whole background has been chosen; initDrawables is the only place that clears it.
     */
    public boolean fixed;

    public float cornerRadius;

    public int progress;

    public int progressTextColor;

    public ProgressButton(Context context) {
        super(context);
        initDrawables();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables();
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables();
    }

    public final void initDrawables() {
        normalBackground = new GradientDrawable();
        progressBackground = new GradientDrawable();

        progressClip = new ClipDrawable(progressBackground, Gravity.START, ClipDrawable.HORIZONTAL);
        fixed = false;
    }

    public void setBorder(int width, int color) {
        normalBackground.setStroke(width, color);
    }

    public void useNormalBackground() {
        fixed = true;
        setBackgroundCompat(normalBackground);
    }

    public void useProgressBackground() {
        fixed = true;
        setBackgroundCompat(progressBackground);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // ClipDrawable levels run from 0 to 10000, so progress 45 gives level 4500 and shows the
        // left 45% of the progress background.
        if (progress >= 0 && progress <= 100 && !fixed) {
            progressClip.setBounds(0, 0, getWidth(), getHeight());
            progressClip.setLevel(progress * 100);
            progressClip.draw(canvas);

            // At 100 the full progress background becomes the real background and fixed is set, so
            // later draws skip this block.
            if (progress == 100) {
                useProgressBackground();
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // cornerRadius is treated as dp here and converted to rounded pixels before use.
        drawable.setCornerRadius(NagaUtils.dpToPxRounded(cornerRadius, getContext()));
        drawable.setColor(color);

        setBackgroundCompat(drawable);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        progressBackground.setCornerRadius(radius);
        normalBackground.setCornerRadius(radius);
    }

    public void setProgress(int progress) {
        // Only increases are animated: a target equal to or below the current progress is ignored,
        // e.g. 30 then 20 keeps 30. A running animation is cancelled first, so the new one starts
        // from the last recorded progress.
        if (!fixed && progress > this.progress) {
            cancelAnimation();

            progressAnimator = ValueAnimator.ofInt(this.progress, progress);
            progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
            progressAnimator.setDuration(80);
            progressAnimator.setInterpolator(decelerateInterpolator);
            progressAnimator.start();
        }
    }

    public void setProgressColor(int color) {
        progressBackground.setColor(color);
    }

    public void setProgressColors(int[] colors) {
        progressBackground.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        progressBackground.setColors(colors);
    }

    public void setProgressTextColor(int color) {
        this.progressTextColor = color;
    }

    public void setVisualProgress(int progress) {
        // Accepts only values above the current one while not fixed, then updates the text and
        // requests a redraw so onDraw repaints the clip.
        if (!fixed && progress > this.progress) {
            this.progress = progress;
            setText(progress + StringDecoder.decode("Eg=="));
            setTextColor(progressTextColor);

            postInvalidate();
        }
    }

    public void cancelAnimation() {
        if (progressAnimator != null) {
            // Listeners are removed before cancelling, so the dropped animation sends no further
            // updates to the button.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
    }

    @SuppressWarnings("deprecation")
    private void setBackgroundCompat(Drawable drawable) {
        // setBackground exists from API 16; older versions fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }
}
