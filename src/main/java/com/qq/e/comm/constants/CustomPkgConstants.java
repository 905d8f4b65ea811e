package com.qq.e.comm.constants;

/** The SDK's components the app must declare (the three ad activities share the one placeholder activity). */
public final class CustomPkgConstants {
    private CustomPkgConstants() {
    }

    public static String getADActivityName() {
        return "com.qq.e.ads.ADActivity";
    }

    public static String getPortraitADActivityName() {
        return "com.qq.e.ads.PortraitADActivity";
    }

    public static String getLandscapeADActivityName() {
        return "com.qq.e.ads.LandscapeADActivity";
    }

    public static String getDownLoadServiceName() {
        return "com.qq.e.comm.DownloadService";
    }
}
