/* Stand-in for the awcn network SDK (not served by any registry): switches set by the remote config and read by the SDK. */
package anet.channel;

public class AwcnConfig {
    private static volatile boolean httpsSniEnable = true;
    private static volatile boolean accsSessionCreateForbiddenInBg = true;
    private static volatile boolean horseRaceEnable = true;
    private static volatile boolean tnetHeaderCacheEnable = true;
    private static volatile boolean quicEnable = false;
    private static volatile boolean idleSessionCloseEnable = false;
    private static volatile boolean ipv6BlackListEnable = true;
    private static volatile long ipv6BlackListTtl = 7 * 24 * 3600 * 1000L;
    private static volatile String presetSessions = null;

    public static boolean isHorseRaceEnable() {
        return horseRaceEnable;
    }

    public static void setHorseRaceEnable(boolean enable) {
        horseRaceEnable = enable;
    }

    public static void setHttpsSniEnable(boolean enable) {
        httpsSniEnable = enable;
    }

    public static void setAccsSessionCreateForbiddenInBg(boolean forbidden) {
        accsSessionCreateForbiddenInBg = forbidden;
    }

    public static void setTnetHeaderCacheEnable(boolean enable) {
        tnetHeaderCacheEnable = enable;
    }

    public static void setQuicEnable(boolean enable) {
        quicEnable = enable;
    }

    public static void setIdleSessionCloseEnable(boolean enable) {
        idleSessionCloseEnable = enable;
    }

    public static void registerPresetSessions(String sessions) {
        presetSessions = sessions;
    }

    public static void setIpv6BlackListEnable(boolean enable) {
        ipv6BlackListEnable = enable;
    }

    public static void setIpv6BlackListTtl(long ttl) {
        ipv6BlackListTtl = ttl;
    }
}
