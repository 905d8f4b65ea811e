package com.qq.e.comm.managers.status;

import app.monitor.StringDecoder;

public class SDKStatus {

    public static final int STUB_IDENTITY = 1;
    public static final boolean isNoPlugin = false;

    /**
     * 获取整合后 SDK 的完整版本
     */
    public static final String getIntegrationSDKVersion() {
        return StringDecoder.decode("");
    }

    /**
     * 获取 SDK 的版本
     */
    public static final String getSDKVersion() {
        return StringDecoder.decode("");
    }

    public static final int getSDKVersionCode() {
        return 110;
    }
}
