package com.baidu.mobads;

import android.content.Context;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * Keeps the app sid the adapter sets and hands it, with the app context, to the SDK's helpers.
 */
public final class AdView {
    static String appSid;

    private AdView() {
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
        com.baidu.mobads.utils.XAdSDKFoundationFacade.getInstance().setApplicationContext(context);
        com.baidu.mobads.utils.CommonUtils.setAppId(sid);
    }
}
