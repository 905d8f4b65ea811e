package com.ta.utdid2.util;

/** String checks and the stable string hash the device-id code keys its stores with. */
public class StringUtils2 {
    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }

    public static int stringHash(String str) {
        int hash = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                hash = 31 * hash + str.charAt(i);
            }
        }
        return hash;
    }
}
