/*
 * Gives each interstitial ad callback a default body that only writes a decoded message to the
 * info log, so a subclass that overrides one event keeps logging for the rest.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.GDTLogger;

import app.monitor.StringDecoder;

/**
 * 用户可继承此类，选择性覆写感兴趣的方法
 */
public abstract class AbstractInterstitialADListener implements InterstitialADListener {

    @Override
    public void onADClicked() {
        // The message is decoded again on every click before logging, and no other work is done
        // here.
        GDTLogger.i(StringDecoder.decode("eH5Bf19GVBQXQVtDCFVceXMQIlpYUVoDAA=="));
    }

    @Override
    public void onADClosed() {
        GDTLogger.i(StringDecoder.decode("eH5Bf19GVBQXQVtDCFVceXMQIlpeQVQC"));
    }

    @Override
    public void onADExposure() {
        GDTLogger.i(StringDecoder.decode("eH5Bf19GVBQXQVtDCFVceXMQJE5BXUITFlA="));
    }

    @Override
    public void onADLeftApplication() {
        GDTLogger.i(StringDecoder.decode("eH5Bf19GVBQXQVtDCFVceXMQLVNXRnAWFFlbVABAWVdZ"));
    }

    @Override
    public void onADOpened() {
        // Like the other callbacks, an override that skips the super call also drops this log
        // line.
        GDTLogger.i(StringDecoder.decode("eH5Bf19GVBQXQVtDCFVceXMQLkZUXFQC"));
    }
}
