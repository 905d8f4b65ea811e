package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageMaterialView extends BaseAdView3 {

    public ImageMaterialView(Context context) {
        super(context);
    }

    @Override
    public void renderLayout(FrameLayout container) {
        ImageView adView = new ImageView(context);
        adView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(adView, lp);
        if (displayMode == 2) {
            adView.setOnClickListener(clickListener);
        }

        ViewLoader loader = NagaUtils.newViewLoader(context);
        loader.adId = adData.creative.imageUrl;
        loader.bindView(adView);
    }

}
