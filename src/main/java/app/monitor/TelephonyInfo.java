package app.monitor;

import android.telephony.TelephonyManager;

import java.util.HashSet;

/** Reads the SIM's values for TelephonyCollector, each value once per process; null where the app may not read it. */
class TelephonyInfo {
    private static final HashSet<String> recorded = new HashSet<>();

    /** True the first time a value is asked for. */
    static synchronized boolean isNotRecorded(String key) {
        return recorded.add(key);
    }

    static String getPhoneNumber(TelephonyManager tm) {
        try {
            return tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    static String getSimSerial(TelephonyManager tm) {
        try {
            return tm.getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }

    static String getSubscriberId(TelephonyManager tm) {
        try {
            return tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
