package com.bytedance.sdk.adnet.d;

/**
 * Stand-in for the ad SDK network library's (adnet) log switch: keeps the log level that is set.
 */
public final class d {
    /** Log levels. */
    public enum a {
        a, b
    }

    private static a level = a.b;

    private d() {
    }

    public static void ccc(a newLevel) {
        level = newLevel;
    }

}
