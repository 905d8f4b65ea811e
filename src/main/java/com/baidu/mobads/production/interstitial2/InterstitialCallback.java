package com.baidu.mobads.production.interstitial2;

import android.app.Activity;
import android.widget.RelativeLayout;

/** What an interstitial ad asks of its product: load, show over an activity, resize, start in a layout. */
public interface InterstitialCallback {
    void loadAd();

    void showAd(Activity activity);

    boolean isAdLoaded();

    void resize(int width, int height);

    void start(Activity activity, RelativeLayout adView);
}
