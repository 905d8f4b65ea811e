package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Stand-in for the outside SDK's network utility (com.bytedance.common.utility, not served): joins query
 * parameters and names the active network's type.
 */
public class NetworkUtils {
    /** The parameters as an encoded query string (name=value joined by '&'). */
    public static String ccc(List<Pair<String, String>> params, String encoding) {
        StringBuilder sb = new StringBuilder();
        for (Pair<String, String> p : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(p.first, encoding)).append('=').append(encode(p.second, encoding));
        }
        return sb.toString();
    }

    /** The active network's type name in lower case, or null when offline. */
    public static String cci(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? null : info.getTypeName().toLowerCase();
    }

    private static String encode(String value, String encoding) {
        try {
            return value == null ? "" : URLEncoder.encode(value, encoding.isEmpty() ? "UTF-8" : encoding);
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
