/*
 * Builds a small fixed badge: a centred horizontal LinearLayout with a rounded, half-transparent
 * grey background holding one 10sp text view. All views are created in the three-argument
 * constructor, which the other two delegate to.
 */
package com.daltedex.ads.naga.core.view.widget;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.internal.NagaUtils;

import app.monitor.StringDecoder;

public class AdLabel extends FrameLayout {
    public AdLabel(Context context) {
        this(context, null, 0);
    }

    public AdLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Padding is 3dp left and right and 1dp top and bottom, each rounded to whole pixels.
        final int radius = NagaUtils.dpToPxRounded(3f, context);
        final int radius2 = NagaUtils.dpToPxRounded(1f, context);
        LinearLayout adLabel = new LinearLayout(context);
        adLabel.setOrientation(LinearLayout.HORIZONTAL);
        adLabel.setPadding(radius, radius2, radius, radius2);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(NagaUtils.dpToPxRounded(3f, context));
        // 0x80626262 is grey at about half opacity; the text below uses white at the same alpha.
        drawable.setColor(0x80626262);

        adLabel.setBackground(drawable);

        LayoutParams adLabelLayoutParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        adLabelLayoutParams.gravity = Gravity.CENTER;
        addView(adLabel, adLabelLayoutParams);

        TextView adText = new TextView(context);
        adText.setGravity(Gravity.CENTER);
        adText.setTextColor(0x80ffffff);
        adText.setTextSize(10);
        adText.setText(StringDecoder.decode("0one06C4"));
        // Without font padding the text height is just its glyphs, so the badge is only the 2dp of
        // vertical padding taller than the text.
        adText.setIncludeFontPadding(false);

        LinearLayout.LayoutParams adTextLayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        adTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        adLabel.addView(adText, adTextLayoutParams);
    }
}
