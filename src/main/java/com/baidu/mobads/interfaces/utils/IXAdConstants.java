package com.baidu.mobads.interfaces.utils;

public interface IXAdConstants {
    String getAppSid();

    String getAppPackageNameOfPublisher();

    int getActTypeDownload();
}
