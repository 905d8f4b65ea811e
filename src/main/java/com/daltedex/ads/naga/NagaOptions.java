/*
 * Holds the host app's identity. The app id and channel are fixed at construction. The device id,
 * phone number, token and OAID are optional and set through chained setters that return the same
 * object. Fields left unset stay null.
 */
package com.daltedex.ads.naga;

/** The host app's identity that the SDK puts into its requests. */
public class NagaOptions {
    private final String appId;
    private final String appChannel;
    private String deviceId;
    private String phoneNumber;
    private String token;
    private String oaid;

    /**
     * Neither argument is checked, so a null app id or channel is kept as it is.
     */
    public NagaOptions(String appId, String appChannel) {
        this.appId = appId;
        this.appChannel = appChannel;
    }

    public NagaOptions setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public NagaOptions setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public NagaOptions setToken(String token) {
        this.token = token;
        return this;
    }

    public NagaOptions setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getToken() {
        return token;
    }

    public String getOaid() {
        return oaid;
    }
}
