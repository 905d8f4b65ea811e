/*
 * Builds an end card in code: a white rounded panel 85% of the screen width, holding a title strip
 * with title and description, a cover image, a bottom strip with an icon and a progress
 * call-to-action button, and an ad label in the top right corner. getSelf creates the whole tree,
 * adds it centered to this container and returns this. clickMode decides which views get
 * bindClick: 0 binds the whole panel, 2 binds the two texts, the icon and the cover, and other
 * values bind none of them. The button is passed to bindProgressButton in every mode.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

/**
 * Naga end card ad view with title, cover image, icon and call-to-action button.
 */
public class EndCardView extends AdContainerView2 {
    
    public EndCardView(Context context) {
        super(context);
    }
    
    /**
     * Fraction of the screen width used as the card width.
     */
    private static final double GAP_RATIO = 0.85;
    
    /**
     * Height of the title strip as a fraction of the card width.
     */
    private static final double VIDEO_HEIGHT = 0.21;
    
    /**
     * Height of the bottom strip as a fraction of the card width.
     */
    private static final double CHILD_HEIGHT = 0.23;
    
    /**
     * Button height as a fraction of the bottom strip height.
     */
    private static final double CTA_HEIGHT = 0.5;
    
    /**
     * The button width is its height divided by this, about 3.1 times the height.
     */
    private static final double CTA_WIDTH = 0.32;

    @Override
    public AdContainerView2 getSelf() {
        // root view
        int width = (int)(NagaUtils.getScreenWidth(context) * GAP_RATIO);
        // Reused in turn for the title strip, the bottom strip and the button, each step reading
        // the previous value, so the order of these steps matters; for a 1080 px screen the card
        // is 918 px wide, the title strip 192 px and the bottom strip 211 px.
        int height;

        RelativeLayout rootView = new RelativeLayout(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(NagaUtils.dpToPxRounded(5, context));
        drawable.setColor(Color.WHITE);
        rootView.setBackground(drawable);
        if (clickMode == 0) {
            bindClick(rootView);
        }
        
        // message/title
        RelativeLayout title = new RelativeLayout(context);
        GradientDrawable titleDrawable = new GradientDrawable();
        int roundRadius = NagaUtils.dipToPx(5, context);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners round; the bottom strip mirrors this with only its bottom corners
        // rounded.
        titleDrawable.setCornerRadii(new float[]{roundRadius, roundRadius, roundRadius, roundRadius, 0, 0, 0, 0});
        title.setBackground(titleDrawable);
        
        // Generated ids let the cover surface be placed below the title strip and above the bottom
        // strip.
        title.setId(ViewUtils.generateViewId());
        height = (int)(width * VIDEO_HEIGHT);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootView.addView(title, titleLayoutParams);
        
        LinearLayout subTitle = new LinearLayout(context);
        subTitle.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams subTitleLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The wider right margin keeps the texts clear of the ad label in the top right corner.
        subTitleLayoutParams.leftMargin = NagaUtils.dipToPx(18f, context);
        subTitleLayoutParams.rightMargin = NagaUtils.dipToPx(35f, context);
        subTitleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        title.addView(subTitle, subTitleLayoutParams);
        
        // sub message/title
        TextView message = new TextView(context);
        message.setText(ad.creative.title);
        message.setTextColor(0xff393939);
        message.setTextSize(16f);
        message.setLines(1);
        message.setEllipsize(TextUtils.TruncateAt.END);
        
        LinearLayout.LayoutParams msgLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subTitle.addView(message, msgLayoutParams);
        
        TextView subMessage = new TextView(context);
        subMessage.setText(ad.creative.description);
        subMessage.setTextColor(0xff404040);
        subMessage.setTextSize(10f);
        subMessage.setLines(1);
        subMessage.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams subMsgLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subMsgLayoutParams.topMargin = NagaUtils.dipToPx(7, context);
        subTitle.addView(subMessage, subMsgLayoutParams);

        if (clickMode == 2) {
            bindClick(message);
            bindClick(subMessage);
        }
        
        // image and cta button
        FrameLayout child = new FrameLayout(context);
        GradientDrawable childDrawable = new GradientDrawable();
        childDrawable.setCornerRadii(new float[]{0, 0, 0, 0, roundRadius, roundRadius, roundRadius, roundRadius});
        child.setBackground(childDrawable);

        child.setId(ViewUtils.generateViewId());
        height = (int)(width * CHILD_HEIGHT);
        RelativeLayout.LayoutParams childLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        childLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootView.addView(child, childLayoutParams);
        
        // image icon in the left
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each image gets its own loader, with url set before bindView is called.
        final ViewLoader iconLoader = NagaUtils.newHelper(context);
        iconLoader.url = ad.creative.iconUrl;
        iconLoader.bindView(imageView);

        // Square icon at 68% of the strip height, e.g. (int)(211 * 0.68) = 143 px.
        int imageH = (int) (height * 0.68);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(imageH, imageH);
        imageLayoutParams.leftMargin = NagaUtils.dipToPx(18, context);
        imageLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        child.addView(imageView, imageLayoutParams);
        if (clickMode == 2) {
            bindClick(imageView);
        }
        
        // cta button in the right
        final ProgressButton button = new ProgressButton(context);
        button.setProgressColor(0xff70b54a);
        button.setProgressTextColor(0xff4c7324);
        button.setBorder(NagaUtils.dpToPxRounded(1, context), 0xfff8a337);
        button.setCornerRadius(NagaUtils.dipToPx(7.5f, context));
        // Not clickable, so touches on the button are not taken by the button itself.
        button.setClickable(false);
        button.setAllCaps(false);
        button.setTextColor(0xfff8a337);
        button.setText(ad.creative.ctaText);
        button.setTextSize(17f);
        button.setGravity(Gravity.CENTER);
        button.setPadding(NagaUtils.dpToPxRounded(5, context), 0, NagaUtils.dpToPxRounded(5, context), 0);
        button.setLines(1);
        button.setEllipsize(TextUtils.TruncateAt.END);
        
        GradientDrawable buttonDrawable = new GradientDrawable();
        buttonDrawable.setCornerRadius(NagaUtils.dpToPxRounded(7.5f, context));
        buttonDrawable.setStroke(NagaUtils.dpToPxRounded(1, context), 0xfff8a337);
        buttonDrawable.setColor(Color.WHITE);
        button.setBackground(buttonDrawable);
        
        // Halves the strip height for the button, e.g. 211 becomes 105 px tall, and (int)(105 /
        // 0.32) gives 328 px wide.
        height = (int)(height * CTA_HEIGHT);
        FrameLayout.LayoutParams ctaLayoutParams = new FrameLayout.LayoutParams((int)(height / CTA_WIDTH), height);
        ctaLayoutParams.rightMargin = NagaUtils.dipToPx(15, context);
        ctaLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        child.addView(button, ctaLayoutParams);
        bindProgressButton(button);
        
        // video content
        FrameLayout surface = new FrameLayout(context);

        // Asks for 16:9 of the card width, e.g. 918 * 9 / 16 = 516 px; since the panel height is
        // the sum of the three heights, the gap between the strips matches this, and changing one
        // height without that sum would stretch or squeeze the cover.
        final RelativeLayout.LayoutParams surfaceLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, width * 9 / 16);
        surfaceLayoutParams.addRule(RelativeLayout.BELOW, title.getId());
        surfaceLayoutParams.addRule(RelativeLayout.ABOVE, child.getId());
        rootView.addView(surface, surfaceLayoutParams);
        
        ImageView imageSurface = new ImageView(context);
        imageSurface.setScaleType(ImageView.ScaleType.FIT_XY);
        final ViewLoader coverLoader = NagaUtils.newHelper(context);
        coverLoader.url = ad.creative.imageUrl;
        coverLoader.bindView(imageSurface);
        FrameLayout.LayoutParams surLoadParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        surLoadParams.gravity = Gravity.CENTER;
        surface.addView(imageSurface, surLoadParams);
        if (clickMode == 2) {
            bindClick(imageSurface);
        }

        AdLabel adLabel = new AdLabel(context);
        RelativeLayout.LayoutParams adLabelLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adLabelLayoutParams.setMargins(0, NagaUtils.dpToPxRounded(5, context), NagaUtils.dpToPxRounded(5, context), 0);
        rootView.addView(adLabel, adLabelLayoutParams);

        // Sums the heights just set on the layout params, e.g. 192 + 516 + 211 = 919 px for a 918
        // px wide card.
        int containerH = title.getLayoutParams().height + surface.getLayoutParams().height + child.getLayoutParams().height;
        FrameLayout.LayoutParams rootViewLayoutParams = new FrameLayout.LayoutParams(width, containerH);
        rootViewLayoutParams.gravity = Gravity.CENTER;
        addView(rootView, rootViewLayoutParams);

        return this;
    }
    
}
