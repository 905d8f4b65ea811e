package com.baidu.mobads.constants;

/** The SDK's version and the times (ms) of its start-up steps, which the reports carry. */
public final class AdTimingConstants {
    public static final String VERSION_CODE = "4.1.30";
    public static volatile String version = VERSION_CODE;
    public static volatile long initTime;
    public static volatile long dexLoaderStartTime;
    public static volatile long dexLoaderEndTime;
    public static volatile long containerTime;
    public static volatile long requestTime;
    public static volatile long responseTime;
    public static volatile long parseTime;
    public static volatile long renderTime;
    public static volatile long loadedTime;

    private AdTimingConstants() {
    }
}
