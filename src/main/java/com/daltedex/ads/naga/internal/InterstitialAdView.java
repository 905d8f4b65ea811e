package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class InterstitialAdView extends TemplateAdView {

    public InterstitialContentView adView;

    public InterstitialAdView(Context context) {
        super(context);
        decorated = false;
    }

    @Override
    public void setData(MediaConfig data) throws AdException {
        this.data = data;

        if (TextUtils.isEmpty(this.data.loader.content)) {
            throw new AdException(AdErrorCode.CONTENT_EMPTY);
        }

        try {
            this.adView = new InterstitialContentView(context);
            this.adView.setAdStateListener(adStateListener);
            this.adView.setAdSession(adInfo);
            this.adView.setData(this.data);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(this.adView, params);
        } catch (Exception e) {
            throw new AdException(AdErrorCode.CONTENT_RENDER_FAILED);
        }
    }

    @Override
    public void release() {
        super.release();
        if (null != this.adView) {
            this.adView.release();
        }
    }
}
