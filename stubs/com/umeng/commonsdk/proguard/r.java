/* Stand-in for the Umeng common SDK (not served by any registry): serializes an id snapshot (here: as JSON text). */
package com.umeng.commonsdk.proguard;

import com.umeng.commonsdk.statistics.proto.c;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class r {
    public byte[] a(c snapshot) {
        return new JSONObject(snapshot.ids).toString().getBytes(StandardCharsets.UTF_8);
    }
}
