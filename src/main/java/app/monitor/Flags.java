package app.monitor;

/**
 * 开关
 */
public class Flags {
    public static boolean enabled = true;
}
