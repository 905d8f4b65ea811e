/*
 * Supplies the publisher's app sid and package, plus the codes used in requests: the action types
 * supported for each kind of request, the download action type, and the numeric creative-type
 * codes for image, video and rich media.
 */
package com.baidu.mobads.interfaces.utils;

public interface IXAdConstants {
    String getAppSid();

    String getAppPackageNameOfPublisher();

    int getActTypeDownload();

    String getSupportedActionType4RequestingNone();

    String getSupportedActionType4RequestingLandingPage();

    String getSupportedActionType4RequestingDownload();

    String getAdditionalActionType();

    int getAdCreativeTypeImage();

    int getAdCreativeTypeVideo();

    int getAdCreativeTypeRichmedia();
}
