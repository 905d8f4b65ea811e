package app.monitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app tells the crash SDK: its channel, the common and extra parameters put in every report,
 * the user and device ids, and the patch, plugin and custom tag lists.
 */
public class CrashConfig {
    private final String channel;
    private final Map<String, Object> commonParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    private final List<String> patchTags = new ArrayList<>();
    private final List<String> pluginTags = new ArrayList<>();
    private final List<String> customTags = new ArrayList<>();
    private String deviceId;

    public CrashConfig(String channel) {
        this.channel = channel;
    }

    public CrashConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, Object> getCommonParams() {
        return commonParams;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public List<String> getPatchTags() {
        return patchTags;
    }

    public List<String> getPluginTags() {
        return pluginTags;
    }

    public List<String> getCustomTags() {
        return customTags;
    }

    /** The app gives the crash SDK no user id. */
    public String getUserId() {
        return null;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
