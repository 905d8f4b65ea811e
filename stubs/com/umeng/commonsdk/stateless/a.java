/* Stand-in for the Umeng common SDK (not served by any registry): the stateless channel's versions and size limits. */
package com.umeng.commonsdk.stateless;

public class a {
    /** Version of the stateless channel. */
    public static String a = "1.0.0";
    /** Version of the envelope format. */
    public static String b = "1";
    /** Largest header (bytes). */
    public static int c = 256 * 1024;
    /** Largest envelope (bytes). */
    public static int d = 256 * 1024;
}
