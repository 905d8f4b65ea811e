package com.baidu.mobads.interfaces;

/** What a clicked ad offers (app, landing address, download options); the plugin container hands it in. */
public interface IXAdResource {
    String getAdId();

    String getQueryKey();

    String getTitle();

    String getAppName();

    String getAppPackageName();

    long getAppSize();

    String getClickThroughUrl();

    String getOriginClickUrl();

    boolean isPopNotif();

    boolean isAutoOpen();

    boolean isActionOnlyWifi();

    boolean isTooLarge();

    boolean getAPOOpen();

    String getPage();
}
