package app.monitor;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import static app.monitor.ServiceLocator.getContext;
import static app.monitor.ServiceLocator.hasContext;
import static app.monitor.StringDecoder.decode;

public class NetworkUtil {
    private static ConnectivityManager connectivityManager =
            hasContext() ? (ConnectivityManager) getContext().getSystemService(decode("")) : null;

    public static int getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return -1;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GSM:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case 19: // LTE carrier aggregation, hidden in the SDK
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return 4;
                default:
                    String networkType = info.getSubtypeName();
                    if (networkType.equalsIgnoreCase(decode("")) ||
                            networkType.equalsIgnoreCase(decode("")) ||
                            networkType.equalsIgnoreCase(decode(""))) {
                        return 3;
                    }
            }
        }
        return 5;
    }

    public static String getNetworkTypeName() {
        try {
            int netType = getNetworkType();
            if (netType == -1) {
                return decode("");
            } else if (netType == 1) {
                return decode("");
            } else if (netType == 2) {
                return decode("");
            } else if (netType == 3) {
                return decode("");
            } else if (netType == 4) {
                return decode("");
            } else {
                return decode("");
            }
        } catch (Exception e) {
            return decode("");
        }
    }

    private static NetworkInfo getActiveNetworkInfo() {
        if (connectivityManager == null && hasContext()) {
            connectivityManager = (ConnectivityManager) getContext().getSystemService(decode(""));
        }
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    public static String getOperatorCode() {
        String result = decode("");
        if (!hasContext()) {
            return result;
        }
        String operator = PrefsStore.getInstance().getString(decode(""));
        if (operator != null) {
            return operator;
        }
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(decode(""));
        if (tm != null) {
            operator = tm.getNetworkOperator();
            if (operator != null) {
                PrefsStore.getInstance().putString3(decode(""), operator);
                return operator;
            }
        }
        return result;
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

}
