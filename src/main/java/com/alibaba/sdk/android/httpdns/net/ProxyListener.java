package com.alibaba.sdk.android.httpdns.net;

import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.text.SimpleDateFormat;

public class ProxyListener {

    private static final SimpleDateFormat dateFormat =  new SimpleDateFormat(StringDecoder.decode(""));

    public static long toLong(String ttl) {
        if (TextUtils.isEmpty(ttl)) {
            return 0;
        } else {
            long nTtl = 0;
            try {
                nTtl = Long.valueOf(ttl);
            } catch(Exception e) {}
            return nTtl;
        }
    }

    static String formatTimestamp(String ts) {
        try {
            long ttl = ProxyListener.toLong(ts);
            return dateFormat.format(ttl * 1000);
        } catch(Exception e) {}
        return dateFormat.format(System.currentTimeMillis());
    }

    static String parseTimestamp(String ts) {
        try {
            return String.valueOf(dateFormat.parse(ts).getTime() / 1000);
        } catch(Exception e) {}
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
