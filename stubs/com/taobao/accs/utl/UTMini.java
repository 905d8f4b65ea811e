package com.taobao.accs.utl;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the UT analytics bridge of the ACCS SDK (the UT analytics service cannot be had here):
 * a committed event is written to the Android log and goes nowhere else.
 */
public class UTMini {
    private static final UTMini instance = new UTMini();

    public static UTMini getInstance() {
        return instance;
    }

    public void commitEvent(int eventId, String page, Object arg1, Object arg2, Object arg3, Map<String, String> args) {
        Log.d("UTMini", getCommitInfo(eventId, String.valueOf(arg1), String.valueOf(arg2), String.valueOf(arg3), args));
    }

    public static String getCommitInfo(int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        return eventId + " " + arg1 + " " + arg2 + " " + arg3 + " " + args;
    }
}
