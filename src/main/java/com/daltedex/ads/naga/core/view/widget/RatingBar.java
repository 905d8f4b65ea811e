/*
 * Draws a row of starCount stars sized to the view's inner height, with the spare width spread
 * evenly between them. Each slot shows the empty star where the rating does not fully cover it and
 * overlays the left fraction of the filled star given by the rating, so fractional ratings show
 * part-filled stars. setRating and setTint only change state used by the next draw.
 */
package com.daltedex.ads.naga.core.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.daltedex.ads.naga.internal.StarBitmaps;

public class RatingBar extends View {
    public int starCount = 5;
    public float rating;
    public Bitmap filledStar;
    public Bitmap emptyStar;
    public Rect sourceRect;
    public Rect destRect;
    public Rect starRect;
    public Paint paint;

    public RatingBar(Context context) {
        this(context, null, 0);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        starRect = new Rect();
        sourceRect = new Rect();
        destRect = new Rect();
        filledStar = StarBitmaps.filled.get();
        emptyStar = StarBitmaps.empty.get();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (starCount <= 0) {
            return;
        }

        // Sizes exclude padding, and the canvas is translated by the left and top padding so
        // drawing starts at the inner origin.
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int starSize = availableHeight;
        // The gap shares leftover width among the spaces between stars: width 100, height 16 and 5
        // stars give (100 - 80) / 4 = 5 pixels.
        final int gap = (availableWidth - starSize * starCount) / (starCount - 1);

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        starRect.set(0, 0, starSize, starSize);

        for (int i = 0; i < starCount; i++) {
            // A star not wholly inside the rating gets the empty bitmap first, e.g. stars 4 and 5
            // for rating 3.5.
            if (emptyStar != null && i + 1 > rating) {
                sourceRect.set(0, 0, emptyStar.getWidth(), emptyStar.getHeight());
                destRect.set(starRect);
                canvas.drawBitmap(emptyStar, sourceRect, destRect, paint);
            }

            // filled star
            if (filledStar != null && i < rating) {
                // Fraction of this star covered by the rating, capped at 1: rating 3.5 gives 1 for
                // the first three stars and 0.5 for the fourth, whose filled bitmap's left half is
                // drawn over the left half of its slot.
                float fillPart = rating - i;
                if (fillPart > 1) {
                    fillPart = 1f;
                }

                sourceRect.set(0, 0, (int) (filledStar.getWidth() * fillPart), filledStar.getHeight());
                destRect.set(starRect.left, starRect.top, starRect.left + (int) (starRect.width() * fillPart),
                        starRect.bottom);
                canvas.drawBitmap(filledStar, sourceRect, destRect, paint);
            }

            // Moves to the next slot by one star width plus the gap.
            starRect.offset(starRect.width() + gap, 0);
        }

        canvas.restore();
    }

    public void setRating(float rating) {
        // Redraws only when the value actually changes.
        if (this.rating != rating) {
            this.rating = rating;
            postInvalidate();
        }
    }

    /**
     * Tints the star bitmaps with the given color, keeping their transparency.
     *
     * @param tint is the color to apply.
     */
    public void setTint(int tint) {
        paint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
    }
}
