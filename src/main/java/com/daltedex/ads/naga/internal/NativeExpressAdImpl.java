package com.daltedex.ads.naga.internal;

import android.view.View;

import com.daltedex.ads.naga.DislikeInteractionCallback;
import com.daltedex.ads.naga.ExpressColorConfig;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NativeExpressAd;

public class NativeExpressAdImpl extends BaseAd implements NativeExpressAd, ExpressRenderer.RenderCallback, AdContainer {
    public NativeExpressAd.ExpressAdInteractionListener listener;
    public DislikeInteractionCallback dislikeCallback;
    public BaseAdView2 view;
    public ExpressColorConfig colorConfig;

    public NativeExpressAdImpl(AdInfo context) {
        super(context);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
        if (view != null) {
            view.setDislikeCallback(dislikeCallback);
        }
    }

    @Override
    public void render() {
        getAdInfo().adListener = this;
        ExpressRenderer loader = new ExpressRenderer(this);
        loader.render(NagaAds.appContext, getAdInfo());
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public void setExpressColor(ExpressColorConfig color) {
        this.colorConfig = color;
        if (view != null) {
            view.setColorConfig(this.colorConfig);
        }
    }

    @Override
    public void renderFailed(AdErrorCode code) {
        if (listener != null) {
            listener.onRenderFail(view, code.message, code.code);
        }
    }

    @Override
    public void bindView(ExpressView view) {
        if (view instanceof BaseAdView2) {
            this.view = (BaseAdView2) view;
            if (listener != null) {
                listener.onRenderSuccess(this.view,
                        (int) (this.view.getTemplateWidth() / this.view.getContext().getResources().getDisplayMetrics().density + 0.5f),
                        (int) (this.view.getTemplateHeight() / this.view.getContext().getResources().getDisplayMetrics().density + 0.5f));
            }

            this.view.setDislikeCallback(dislikeCallback);
            if (colorConfig != null) {
                this.view.setColorConfig(colorConfig);
            }
        }
    }

    @Override
    public void notifyExposed() {
        if (listener != null) {
            listener.onAdShow(view);
        }
    }

    @Override
    public void notifyClicked() {
        if (listener != null) {
            listener.onAdClicked(view);
        }
    }
}
