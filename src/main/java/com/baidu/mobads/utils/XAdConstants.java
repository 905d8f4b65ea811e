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

    /** The action types a request accepts: a plain ad, a landing page, an app download, an extra action. */
    @Override
    public String getSupportedActionType4RequestingNone() {
        return "0";
    }

    @Override
    public String getSupportedActionType4RequestingLandingPage() {
        return "1";
    }

    @Override
    public String getSupportedActionType4RequestingDownload() {
        return String.valueOf(ACT_TYPE_DOWNLOAD);
    }

    @Override
    public String getAdditionalActionType() {
        return "3";
    }

    /** The creative types a request accepts, as flags to add up. */
    @Override
    public int getAdCreativeTypeImage() {
        return 1;
    }

    @Override
    public int getAdCreativeTypeVideo() {
        return 2;
    }

    @Override
    public int getAdCreativeTypeRichmedia() {
        return 4;
    }
}
