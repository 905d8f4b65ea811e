package app.monitor;

import anet.channel.util.HttpUrl;

/**
 * Switches of the network stack, set by the remote config (anet.channel.c.a) and read by the request path.
 * The remote keys are hidden, so which key fills which switch is read from the setters' order and types:
 * setValue: SPDY sessions; setLevelEnabled: the HTTP cache; setLongValue: how long after going to the
 * background requests are refused (ms); setTagEnabled: refusing requests in the background; setStringValue:
 * hosts still served in the background (comma-separated); setLevelName: hosts that skip the interceptors;
 * setToggle: buffering small responses; setFlag: fetching sessions asynchronously; setSwitch: retrying once
 * when the network is down. setIntValue, setLevel, setTag and setToggleValue keep values that nothing reads.
 */
public class ConfigSwitches {
    private static volatile boolean spdyEnabled = true;
    private static volatile boolean httpCacheEnabled = true;
    private static volatile long backgroundForbidTime = 60000;
    private static volatile int intValue = 0;
    private static volatile boolean backgroundRequestForbidden = false;
    private static volatile String backgroundWhiteList = null;
    private static volatile String bypassHosts = null;
    private static volatile boolean responseBufferEnabled = true;
    private static volatile boolean asyncSessionEnabled = false;
    private static volatile int level = 0;
    private static volatile String tag = null;
    private static volatile String toggleValue = null;
    private static volatile boolean noNetworkRetryEnabled = false;

    public static void setValue(Boolean enabled) {
        spdyEnabled = enabled;
    }

    public static void setLevelEnabled(Boolean enabled) {
        httpCacheEnabled = enabled;
    }

    public static void setLongValue(Long ms) {
        backgroundForbidTime = ms;
    }

    public static void setIntValue(Integer value) {
        intValue = value;
    }

    public static void setTagEnabled(Boolean forbidden) {
        backgroundRequestForbidden = forbidden;
    }

    public static void setStringValue(String hosts) {
        backgroundWhiteList = hosts;
    }

    public static void setLevelName(String hosts) {
        bypassHosts = hosts;
    }

    public static void setToggle(Boolean enabled) {
        responseBufferEnabled = enabled;
    }

    public static void setFlag(Boolean enabled) {
        asyncSessionEnabled = enabled;
    }

    public static void setLevel(int value) {
        level = value;
    }

    public static void setTag(String value) {
        tag = value;
    }

    public static void setToggleValue(String value) {
        toggleValue = value;
    }

    public static void setSwitch(Boolean enabled) {
        noNetworkRetryEnabled = enabled;
    }

    public static boolean isSpdyEnabled() {
        return spdyEnabled;
    }

    public static boolean isHttpCacheEnabled() {
        return httpCacheEnabled;
    }

    public static long getBackgroundForbidTime() {
        return backgroundForbidTime;
    }

    public static boolean isBackgroundRequestForbidden() {
        return backgroundRequestForbidden;
    }

    public static boolean isUrlInBackgroundWhiteList(HttpUrl url) {
        return listsHost(backgroundWhiteList, url);
    }

    public static boolean shouldBypassInterceptors(HttpUrl url) {
        return listsHost(bypassHosts, url);
    }

    public static boolean isResponseBufferEnabled() {
        return responseBufferEnabled;
    }

    public static boolean isAsyncSessionEnabled() {
        return asyncSessionEnabled;
    }

    public static boolean isNoNetworkRetryEnabled() {
        return noNetworkRetryEnabled;
    }

    private static boolean listsHost(String hosts, HttpUrl url) {
        if (hosts == null || url == null) {
            return false;
        }
        for (String host : hosts.split(",")) {
            if (host.trim().equalsIgnoreCase(url.host())) {
                return true;
            }
        }
        return false;
    }
}
