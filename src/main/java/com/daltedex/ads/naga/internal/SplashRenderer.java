package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Renders a splash ad: a full-size image of its creative, loaded from the ad's image cache; a click reports to the ad's holder. */
public class SplashRenderer {
    public final RenderCallback callback;

    public SplashRenderer(RenderCallback callback) {
        this.callback = callback;
    }

    public void render(Context context, final AdInfo info) {
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewLoader loader = NagaUtils.newViewLoader(context);
        loader.adId = info.mediaConfig.url;
        loader.bindView(image);
        image.setOnClickListener(v -> {
            if (info.adListener != null) {
                info.adListener.notifyClicked();
            }
        });
        callback.onViewReady(() -> image);
    }

    public interface RenderCallback {
        void onViewReady(RenderedAd ad);
    }
}
