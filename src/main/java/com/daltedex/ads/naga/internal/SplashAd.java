package com.daltedex.ads.naga.internal;

import android.view.View;

/** A splash ad ready to show: its view, and the controller its showing and clicks are reported to. */
public class SplashAd {
    public final AdInfo adInfo;
    public final Controller controller;
    public View view;

    public SplashAd(AdInfo adInfo) {
        this.adInfo = adInfo;
        this.controller = new Controller();
    }

    public View getView() {
        return view;
    }

    public void setAdListener(AdListener listener) {
        controller.listener = listener;
    }

    public interface AdListener {
        void onAdShow();

        void onAdClicked();
    }

    /** Forwards the ad's exposure and click to the app's listener. */
    public static class Controller implements AdContainer {
        public View view;
        public AdListener listener;

        @Override
        public void notifyExposed() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void notifyClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }
}
