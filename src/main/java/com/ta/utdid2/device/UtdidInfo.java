/*
 * Plain mutable holder for one device id and the values read with it: the utdid, a second device
 * id, the IMSI, the IMEI, a creation time and a checksum. Each field is set only through its own
 * setter, and until then the strings stay null and the two longs stay 0.
 */
package com.ta.utdid2.device;

/** The device id (utdid) with the values it was read together with. */
public class UtdidInfo {
    private String utdid;
    private String deviceId;
    private long createTimestamp;
    private String imsi;
    private String imei;
    private long checkSum;

    public String getUtdid() {
        return utdid;
    }

    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setCheckSum(long checkSum) {
        this.checkSum = checkSum;
    }
}
