/*
 * Supplies device and subscriber identifiers from the telephony service and falls back to a random
 * 16-byte Base64 token when the lookup fails or yields nothing. Both lookups follow the same
 * steps: get the service through the context, read the value, swallow any exception, then call
 * generateRandomId if the result is empty.
 */
package com.ta.utdid2.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import app.monitor.StringDecoder;

import java.util.Random;

public class DeviceIdUtils {
    public static final String generateRandomId() {

        // Four 32-bit values (seconds since the epoch, the low bits of nanoTime and two random
        // ints) fill four 4-byte slots in that order; byte order within each slot is whatever
        // ByteUtils.getBytes produces.
        int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
        int nanoTime = (int) System.nanoTime();
        int nextInt = new Random().nextInt();
        int nextInt2 = new Random().nextInt();
        byte[] bytes = ByteUtils.getBytes(currentTimeMillis);
        byte[] bytes2 = ByteUtils.getBytes(nanoTime);
        byte[] bytes3 = ByteUtils.getBytes(nextInt);
        byte[] bytes4 = ByteUtils.getBytes(nextInt2);
        byte[] bArr = new byte[16];
        System.arraycopy(bytes, 0, bArr, 0, 4);
        System.arraycopy(bytes2, 0, bArr, 4, 4);
        System.arraycopy(bytes3, 0, bArr, 8, 4);
        System.arraycopy(bytes4, 0, bArr, 12, 4);
        // Flag 2 is Base64.NO_WRAP, so the 16 bytes become one 24-character string with no line
        // break.
        return Base64.encodeToString(bArr, 2);
    }

    public static String getDeviceId(Context context) {

        String str = null;
        try {
            if (context != null) {
                TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                if (telephonyManager2 != null) {
                    str = telephonyManager2.getDeviceId();
                }
            }
        } catch (Exception unused) {
        }
        // Callers never get null or empty back but cannot tell a real ID from a random one, and
        // each failing call produces a different random value.
        return StringUtils2.isEmpty(str) ? generateRandomId() : str;
    }

    public static String getSubscriberId(Context context) {

        String str = null;
        try {
            if (context != null) {
                TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                if (telephonyManager2 != null) {
                    str = telephonyManager2.getSubscriberId();
                }
            }
        } catch (Exception unused) {
        }
        return StringUtils2.isEmpty(str) ? generateRandomId() : str;
    }
}
