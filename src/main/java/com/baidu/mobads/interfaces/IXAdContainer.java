package com.baidu.mobads.interfaces;

import android.view.View;

/** The plugin's ad container: renders the ad of one response and tells its product when it loaded, started, stopped. */
public interface IXAdContainer {
    void load();

    void start();

    void stop();

    void destroy();

    View getAdView();
}
