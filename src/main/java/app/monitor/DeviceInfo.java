package app.monitor;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceInfo {
    public static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        return manager != null ? manager.getNetworkOperator() : "";
    }

    public static String getLocaleTag(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return "";
        }
        Locale loc = resources.getConfiguration().locale;
        return (loc.getLanguage() + StringDecoder.decode("") + loc.getCountry()).toLowerCase();
    }

    public static String getCountry(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return "";
        }
        Locale loc = resources.getConfiguration().locale;
        return loc.getCountry();
    }

    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        String simOperator = "";
        if (manager != null) {
            try {
                if (manager.getSimState() == 5) {
                    simOperator = manager.getSimOperator();
                }
            } catch (Exception e) {
            }
        }
        return simOperator;
    }
}
