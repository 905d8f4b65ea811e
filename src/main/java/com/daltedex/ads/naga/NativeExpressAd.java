package com.daltedex.ads.naga;

import android.view.View;

/** A native express ad: rendered by the SDK into a view the app places; render results and events go to its listener. */
public interface NativeExpressAd {
    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(DislikeInteractionCallback callback);

    void render();

    View getExpressAdView();

    void setExpressColor(ExpressColorConfig color);

    interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, int widthDp, int heightDp);

        void onRenderFail(View view, String message, int code);

        void onAdShow(View view);

        void onAdClicked(View view);
    }
}
