package com.bytedance.embedapplog.util;

/**
 * The log servers' addresses. The first commit names none of them (the engine picks a set by type), so each
 * set holds empty addresses: requests to them run up to the connection and take their failure path.
 */
public class UriConfig {
    private final String registerUri;
    private final String activeUri;
    private final String abConfigUri;
    private final String settingUri;
    private final String sendUri;

    public UriConfig(String registerUri, String activeUri, String abConfigUri, String settingUri, String sendUri) {
        this.registerUri = registerUri;
        this.activeUri = activeUri;
        this.abConfigUri = abConfigUri;
        this.settingUri = settingUri;
        this.sendUri = sendUri;
    }

    public static UriConfig creatUriConfig(int type) {
        return new UriConfig("", "", "", "", "");
    }

    public String getRegisterUri() {
        return registerUri;
    }

    public String getActiveUri() {
        return activeUri;
    }

    public String getABConfigUri() {
        return abConfigUri;
    }

    public String getSettingUri() {
        return settingUri;
    }

    public String getSendUri() {
        return sendUri;
    }
}
