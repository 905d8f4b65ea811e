/*
 * Wraps one SDK interstitial and acts as its listener. Load results go to the owning
 * MaterialLoader. Presentation counts as an impression, a click is reported to the caller and to
 * the platform uniform, and dismissal broadcasts RELAY_ACTION and then notifies the close
 * listener.
 */
package com.eldedor.android.mediation.impl.bd;

import android.content.Context;
import android.content.Intent;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.impl.MaterialImpl;

import java.util.Collections;

/**
 * A popup material: one interstitial ad of the SDK, shown through BaiduRelayPopupActivity, which a
 * RELAY_ACTION broadcast closes when the ad is dismissed.
 */
class InterstitialMaterial extends MaterialImpl implements IPopupMaterial, InterstitialAdListener {
    private final Context context;
    private final MaterialLoader loader;
    private final InterstitialAd ad;

    InterstitialMaterial(Context context, String placement, MaterialLoader loader) {
        // The application context is stored for broadcasts and for starting the relay; the SDK ad
        // below gets the caller's context.
        this.context = context.getApplicationContext();
        this.loader = loader;
        this.ad = new InterstitialAd(context, placement);
        // Set before load, so every SDK callback reaches this object.
        ad.setListener(this);
    }

    void load() {
        ad.loadAd();
    }

    @Override
    public void showAsPopup() {
        BaiduRelayPopupActivity.start(context, ad);
    }

    @Override
    public void destroy() {
        super.destroy();
        ad.destroy();
    }

    /**
     * The SDK gives no price here, so the eCPM failure is reported first, then success with a
     * one-element list.
     */
    @Override
    public void onAdReady() {
        loader.onEcpmUpdateFailed();
        loader.onLoadSucceed(Collections.singletonList(this));
    }

    @Override
    public void onAdFailed(String reason) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(reason);
    }

    @Override
    public void onAdPresent() {
        onShown();
    }

    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        // The caller's listener runs first, then the platform uniform tracks the click.
        onClick();
        BDPlatform.platformUniform.trackAdClick(this);
    }

    @Override
    public void onAdDismissed() {
        // setPackage keeps the broadcast inside this app; it is sent before the close listener
        // runs.
        context.sendBroadcast(new Intent(BaiduRelayPopupActivity.RELAY_ACTION).setPackage(context.getPackageName()));
        onClose();
    }
}
