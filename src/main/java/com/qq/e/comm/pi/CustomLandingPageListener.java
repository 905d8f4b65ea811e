package com.qq.e.comm.pi;

import android.content.Context;

/** The app's own landing page for an ad's address; true when it took the address. */
public interface CustomLandingPageListener {
    boolean jumpToCustomLandingPage(Context context, String url, String bid);
}
