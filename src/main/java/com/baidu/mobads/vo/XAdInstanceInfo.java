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

    public XAdInstanceInfo(IXAdInstanceInfo info) {
        adId = info.getAdId();
        queryKey = info.getQueryKey();
        title = info.getTitle();
        appPackageName = info.getAppPackageName();
        autoOpen = info.isAutoOpen();
        actionType = info.getActionType();
    }
}
