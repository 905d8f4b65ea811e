/*
 * Popup loader type. Its loaders keep MaterialLoader's forwarding of results but request an
 * interstitial instead of native ads.
 */
package com.eldedor.android.mediation.impl.bd;

import android.content.Context;

import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.LoadImpl;

import java.util.Map;

/**
 * The popup format of the platform: interstitial ads, shown in the relay activity.
 */
class PopupLoader extends EmbeddedLoader {
    PopupLoader(IPlatform platform, String name, int format) {
        super(platform, name, format);
    }

    @Override
    public LoadImpl createLoadImpl(String placement) {
        // InterstitialMaterial reports back to this anonymous loader through onLoadSucceed and
        // onLoadFailed.
        return new MaterialLoader(this, placement) {
            @Override
            public void requestMediation(Context context, int count, boolean forceLoad, Map<String, Object> extras) {
                new InterstitialMaterial(context, placement, this).load();
            }
        };
    }
}
