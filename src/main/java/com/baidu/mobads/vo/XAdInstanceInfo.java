package com.baidu.mobads.vo;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;

import java.io.Serializable;

/** A copy of an ad's identity (id, query key, title, app) that travels with a command. */
public class XAdInstanceInfo implements Serializable {
    public final String adId;
    public final String queryKey;
    public final String title;
    public final String appPackageName;
    public final boolean autoOpen;
    public final int actionType;
    private String splash3DLocalUrl;

    public XAdInstanceInfo(IXAdInstanceInfo info) {
        adId = info.getAdId();
        queryKey = info.getQueryKey();
        title = info.getTitle();
        appPackageName = info.getAppPackageName();
        autoOpen = info.isAutoOpen();
        actionType = info.getActionType();
    }

    public void setSplash3DLocalUrl(String splash3DLocalUrl) {
        this.splash3DLocalUrl = splash3DLocalUrl;
    }

    /** The downloaded creative's local path, or null. */
    public String getLocalCreativeURL() {
        return splash3DLocalUrl;
    }
}
