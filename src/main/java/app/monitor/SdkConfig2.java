package app.monitor;

/**
 * 埋点 SDK 全局配置。
 * 提供调试开关、SDK 开关以及事件上报回调的注册。
 */
public class SdkConfig2 {

    private static boolean debugEnabled = false;

    private static String innerValue = StringDecoder.decode("");

    /**
     * 当前 SDK 开关，默认开启。
     */
    private static boolean enabled = true;

    /**
     * 事件上报回调。
     */
    private static Tracker2.EventReporter listener;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static String getDecoratedValue() {
        return StringDecoder.decode("") + innerValue + StringDecoder.decode("");
    }

    /**
     * 对外暴露的 SDK 总开关。
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 注册事件上报回调。
     */
    public static void setListener(Tracker2.EventReporter listener) {
        SdkConfig2.listener = listener;
    }

    public static Tracker2.EventReporter getListener() {
        return listener;
    }

}
