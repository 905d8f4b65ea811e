package app.monitor;

/**
 * Byte limits: 5242880 is 5 x 1024 x 1024 (5 MiB), 10485760 is 10 MiB, 31457280 is 30 MiB. The
 * fields are not final.
 */
public class CacheSizes {
    public static long SMALL_LIMIT = 5242880L;
    public static long MEDIUM_LIMIT = 10485760L;
    public static long LARGE_LIMIT = 31457280L;
}
