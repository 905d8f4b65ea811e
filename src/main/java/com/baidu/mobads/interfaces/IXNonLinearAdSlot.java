package com.baidu.mobads.interfaces;

import android.content.Context;

/** An ad slot that shows ads beside the content (banner, interstitial, hybrid). */
public interface IXNonLinearAdSlot {
    Context getApplicationContext();
}
