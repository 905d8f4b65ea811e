package com.daltedex.ads.naga.internal;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AdEventLogger {
    public AdEventLogger() {
    }

    public static void logEvent(AdInfo adInfo, String event) {
        adInfo.putExtra(event, String.valueOf(SystemClock.elapsedRealtime()));
    }

    public static int addStringAndSum(JSONArray array, int posAdent, List<String> posAdents, int count, int num) throws JSONException {
        posAdents.add(array.getString(posAdent));
        return count + num;
    }

    public static StringBuilder newBuilder(String first) {
        return (new StringBuilder()).append(first);
    }
}
