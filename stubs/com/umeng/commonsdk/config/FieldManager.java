/* Stand-in for the Umeng common SDK (not served by any registry): which optional header fields may be collected. All are allowed
 * here (the cloud switches that turn fields off are not rebuilt). */
package com.umeng.commonsdk.config;

public class FieldManager {
    public static boolean allow(String field) {
        return true;
    }
}
