package com.baidu.mobads.utils;

import com.baidu.mobads.interfaces.utils.IXAdConstants;

public class XAdConstants implements IXAdConstants {
    /** The "download" action type of the ad events. */
    public static final int ACT_TYPE_DOWNLOAD = 2;

    @Override
    public String getAppSid() {
        return CommonUtils.appId;
    }

    @Override
    public String getAppPackageNameOfPublisher() {
        android.content.Context context = XAdSDKFoundationFacade.getInstance().getApplicationContext();
        return context == null ? "" : context.getPackageName();
    }

    @Override
    public int getActTypeDownload() {
        return ACT_TYPE_DOWNLOAD;
    }
}
