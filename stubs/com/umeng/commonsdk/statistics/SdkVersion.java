/* Stand-in for the Umeng common SDK (not served by any registry): the kind of SDK (0: native Android). */
package com.umeng.commonsdk.statistics;

public class SdkVersion {
    public static final int SDK_TYPE = 0;
}
