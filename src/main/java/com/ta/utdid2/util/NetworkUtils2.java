/*
 * Answers two questions about the active network: whether it is connected, and whether its subtype
 * appears in allowedSubtypes. Both get the service through getConnectivityManager, which caches it
 * in a static field on first use. Both log and return false instead of throwing when the context,
 * manager or network is missing or a call fails.
 */
package com.ta.utdid2.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.monitor.StringDecoder;

public class NetworkUtils2 {
    /**
     * Filled from the first non-null context and reused for every later call, whatever context
     * those calls pass.
     */
    private static ConnectivityManager connectivityManager;
    /**
     * Subtype codes accepted by isNetworkSubtypeAllowed; any subtype not listed here yields false.
     */
    private static final int[] allowedSubtypes = {};

    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager connectivityManager2 = getConnectivityManager(context);
        if (connectivityManager2 == null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected();
            }
            return false;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), e.toString());
            return false;
        }
    }

    public static boolean isNetworkSubtypeAllowed(Context context) {

        ConnectivityManager connectivityManager2 = getConnectivityManager(context);
        if (connectivityManager2 == null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        try {
            NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                int subtype = activeNetworkInfo.getSubtype();
                if (ReflectConfig.debugEnabled) {
                    // Logs the numeric subtype and its name only when ReflectConfig's debug flag
                    // is set.
                    Log.d(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(subtype).append(StringDecoder.decode("")).append(activeNetworkInfo.getSubtypeName()).toString());
                }
                // Linear scan that returns true on the first match; if nothing matches, the loop
                // ends and false is returned.
                for (int i : allowedSubtypes) {
                    if (i == subtype) {
                        return true;
                    }
                }
                return false;
            }
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), e.toString());
            return false;
        }
    }

    public static ConnectivityManager getConnectivityManager(Context context) {

        if (context == null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        // There is no synchronization, so concurrent first calls may each fetch the service; that
        // only repeats the assignment.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        }
        return connectivityManager;
    }
}
