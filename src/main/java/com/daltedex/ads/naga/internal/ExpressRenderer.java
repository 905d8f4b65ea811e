/*
 * Builds an express ad view from the ad's media config and reports the outcome through the
 * callback once per render call: renderFailed when the material is missing or setData throws,
 * bindView otherwise.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

/** Renders an express ad into its image template view; the callback gets the view or the reason it failed. */
public class ExpressRenderer {
    public final RenderCallback callback;

    public ExpressRenderer(RenderCallback callback) {
        this.callback = callback;
    }

    public void render(Context context, AdInfo info) {
        if (info.mediaConfig == null || info.mediaConfig.creative == null) {
            callback.renderFailed(AdErrorCode.INVALID_MATERIAL);
            return;
        }
        ExpressAdView2 view = new ExpressAdView2(context);
        view.adInfo = info;
        view.listener = info.adListener;
        view.tracker = info.extras;
        try {
            view.setData(info.mediaConfig);
        } catch (AdException e) {
            callback.renderFailed(e.error);
            return;
        }
        callback.bindView(view);
    }

    public interface RenderCallback {
        void renderFailed(AdErrorCode code);

        void bindView(ExpressView view);
    }
}
