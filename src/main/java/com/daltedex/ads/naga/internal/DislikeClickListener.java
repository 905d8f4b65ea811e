package com.daltedex.ads.naga.internal;

import android.view.View;

import com.daltedex.ads.naga.DislikeInteractionCallback;

import app.monitor.StringDecoder;

public class DislikeClickListener implements View.OnClickListener {

    public final BaseAdView3 owner;

    public DislikeClickListener(BaseAdView3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DislikeListener dislikeListener = this.owner.dislikeListener;
        if (dislikeListener != null) {
            AdDislikeListener adListener = (AdDislikeListener) dislikeListener;
            DislikeInteractionCallback callback = adListener.ad.dislikeCallback;
            if (callback != null) {
                callback.onSelected(-1, StringDecoder.decode(""));
            }
        }
    }
}
