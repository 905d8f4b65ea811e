package com.baidu.mobad.video;

import android.content.Context;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * The video manager: keeps the app sid.
 */
public final class XAdManager {
    private static final XAdManager INSTANCE = new XAdManager();
    private String appSid;

    private XAdManager() {
    }

    public static XAdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }
}
