package com.daltedex.ads.naga;

/** An interstitial ad: its showing, clicks and dismissal go to its listener. */
public interface InterstitialAd {
    void setAdListener(AdListener listener);

    interface AdListener {
        void onAdDismiss();

        void onAdClicked();

        void onAdExposed();
    }
}
