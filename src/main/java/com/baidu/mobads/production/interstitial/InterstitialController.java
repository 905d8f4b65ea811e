package com.baidu.mobads.production.interstitial;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/** What an interstitial ad asks of its product: load, show in an activity, key presses, clean-up. */
public interface InterstitialController {
    void loadAd(int width, int height);

    void showAd(Activity activity, RelativeLayout adViewCache);

    boolean isAdReady();

    void triggerLoad();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void attachActivity(Activity activity);

    void destroy();
}
