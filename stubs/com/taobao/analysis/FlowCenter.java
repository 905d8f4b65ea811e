/* Stand-in for the Taobao traffic analysis SDK (not served by any registry): sums traffic per referrer. */
package com.taobao.analysis;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FlowCenter {
    private static final FlowCenter instance = new FlowCenter();
    private final Map<String, long[]> flows = new HashMap<>();

    public static FlowCenter getInstance() {
        return instance;
    }

    public synchronized void commitFlow(Context context, String refer, String protocol, String url, long up, long down) {
        long[] f = flows.get(refer);
        if (f == null) {
            f = new long[2];
            flows.put(refer, f);
        }
        f[0] += up;
        f[1] += down;
    }
}
