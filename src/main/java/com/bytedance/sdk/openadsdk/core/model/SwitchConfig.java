package com.bytedance.sdk.openadsdk.core.model;

import app.monitor.StringDecoder;

public class SwitchConfig {
    public boolean enableDownload = true;

    public boolean enableVideo = true;

    public boolean enableLanding = true;

    public boolean enableDeeplink = true;

    public boolean enableSkip = true;

    public boolean enableReport = true;

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + enableDownload + StringDecoder.decode("")
                + enableVideo + StringDecoder.decode("")
                + enableLanding + StringDecoder.decode("")
                + enableDeeplink + StringDecoder.decode("")
                + enableSkip + StringDecoder.decode("")
                + enableReport + "}";
    }
}
