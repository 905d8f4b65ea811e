package com.baidu.mobads.interfaces;

import android.content.Context;

/** An ad slot that shows ads beside the content (banner, interstitial, hybrid). */
public interface IXNonLinearAdSlot {
    Context getApplicationContext();

    /** The activity the slot shows in, or null. */
    android.app.Activity getActivity();

    IXAdProdInfo getProdInfo();

    /** Asks for an ad again. */
    void triggerLoad();

    /** Does the slot's work off the main thread. */
    void runInBackground();
}
