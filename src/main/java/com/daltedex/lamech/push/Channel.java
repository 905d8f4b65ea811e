package com.daltedex.lamech.push;

/** Vendor push channels the SDK can register with. */
public enum Channel {
    HUAWEI("huawei"), MI_PUSH("mipush"), OPPO("oppo"), VIVO("vivo"), XINGE("xinge");

    private final String channelName;

    Channel(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
