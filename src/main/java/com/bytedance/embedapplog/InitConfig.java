package com.bytedance.embedapplog;

/** What the app tells the analytics engine at start: its app id and channel, and the engine's options. */
public class InitConfig {
    private final String aid;
    private final String channel;
    private IPicker picker;
    private int process;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public IPicker getPicker() {
        return picker;
    }

    public InitConfig setPicker(IPicker picker) {
        this.picker = picker;
        return this;
    }

    /** 0 while unknown, 1 in the main process, 2 in another process. */
    public int getProcess() {
        return process;
    }

    public void setProcess(boolean mainProcess) {
        process = mainProcess ? 1 : 2;
    }

    /** Page-stay events are on; the MAC address and IMEI are left out of the header. */
    public boolean isPlayEnable() {
        return true;
    }

    public boolean isMacEnable() {
        return false;
    }

    public boolean isImeiEnable() {
        return false;
    }

    // Values the app may give in place of what the engine reads from the package; none is given here.
    public String getAliyunUdid() {
        return null;
    }

    public String getGoogleAid() {
        return null;
    }

    public String getLanguage() {
        return null;
    }

    public String getRegion() {
        return null;
    }

    public String getReleaseBuild() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public int getVersionCode() {
        return 0;
    }

    public int getUpdateVersionCode() {
        return 0;
    }

    public int getManifestVersionCode() {
        return 0;
    }

    public String getVersion() {
        return null;
    }

    public String getVersionMinor() {
        return null;
    }

    public String getTweakedChannel() {
        return null;
    }

    public String getAbClient() {
        return null;
    }

    public String getAbGroup() {
        return null;
    }

    public String getAbVersion() {
        return null;
    }

    public String getAbFeature() {
        return null;
    }

    public String getAppImei() {
        return null;
    }

    public String getZiJieCloudPkg() {
        return null;
    }
}
