/* Stand-in for the Umeng common SDK (not served by any registry): the snapshot of the device ids (type → value). */
package com.umeng.commonsdk.statistics.proto;

import java.util.LinkedHashMap;
import java.util.Map;

public class c {
    public final Map<String, String> ids = new LinkedHashMap<>();
}
