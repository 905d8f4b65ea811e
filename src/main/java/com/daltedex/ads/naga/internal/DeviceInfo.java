package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class for getting information about the device, such as the current network type,
 * Wi-Fi name, battery state, screen dimensions, etc.
 */

public class DeviceInfo {

    public static volatile DeviceInfo instance;
    public static String tag;

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * @param context the context.
     * @return -1 when no network is connected, 1 for Wi-Fi or Ethernet, 2 to 5 for
     * mobile networks by generation, 0 otherwise.
     */
    public int getNetworkType(Context context) {
        int networkType = -1;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                    switch (netInfo.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                        case ConnectivityManager.TYPE_MOBILE_DUN:
                        case ConnectivityManager.TYPE_MOBILE_HIPRI:
                        case ConnectivityManager.TYPE_MOBILE_MMS:
                        case ConnectivityManager.TYPE_MOBILE_SUPL:
                            switch (netInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_GSM:
                                    networkType = 2;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                    networkType = 3;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                case TelephonyManager.NETWORK_TYPE_IWLAN:
                                    networkType = 4;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    networkType = 5;
                                    break;
                                default:
                                    networkType = 0;
                            }
                            break;
                        case ConnectivityManager.TYPE_ETHERNET:
                        case ConnectivityManager.TYPE_WIFI:
                            networkType = 1;
                            break;
                        case ConnectivityManager.TYPE_WIMAX:
                            networkType = 4;
                            break;
                        default:
                            networkType = 0;
                    }
                }
            }
            return networkType;
        } catch (Throwable throwable) {
            ErrorLogger.logError(StringDecoder.decode(""), throwable);
        }
        return networkType;
    }

    public String getLocale() {
        try {
            return Locale.getDefault().getLanguage() + StringDecoder.decode("") + Locale.getDefault().getCountry();
            // eg. en: English,  zh: Chinese, ja: Japanese
        } catch (Throwable throwable) {
        }
        return null;
    }

    public String getWifiName(final Context pContext) {
        String ssid = "";
        try {
            WifiManager wifiManager = (WifiManager) pContext.getApplicationContext()
                    .getSystemService(StringDecoder.decode(""));
            WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            if (info != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    ssid = info.getSSID();
                } else {
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (NagaUtils.hasPermission(pContext, StringDecoder.decode(""))
                                || NagaUtils.hasPermission(pContext, StringDecoder.decode(""))) {
                            ssid = info.getSSID().replace(StringDecoder.decode(""), "");
                        } else {
                            ssid = "";
                        }
                    } else {
                        ssid = info.getSSID().replace(StringDecoder.decode(""), "");
                    }
                }

            }
            if (TextUtils.isEmpty(ssid) || ssid.contains(StringDecoder.decode(""))) {
                ConnectivityManager connManager = (ConnectivityManager) pContext.getSystemService(StringDecoder.decode(""));
                if (connManager != null) {
                    NetworkInfo mWifi = connManager.getActiveNetworkInfo();
                    if (mWifi.isConnected() && mWifi.getExtraInfo() != null) {
                        ssid = mWifi.getExtraInfo().replace(StringDecoder.decode(""), "");
                    }
                }
            }
        } catch (Throwable throwable) {
        }
        return ssid;
    }

    public String getIp(Context context) {
        return NagaUtils.getIpAddress(context);
    }

    public float getDensity(Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }

    public String getChannel() {
        return StringDecoder.decode("");
    }

    public int getScreenWidth(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public Map<String, String> getBatteryInfo(Context ctx) {
        Intent batteryIntent;
        try {
            batteryIntent = ctx.registerReceiver(null, new IntentFilter(StringDecoder.decode("")));
            if (batteryIntent == null) return null;
        } catch (Throwable throwable) {
            return null;
        }

        Map<String, String> batteryInfo = new HashMap<>();

        try {
            int status = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            String statusInfo;
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                statusInfo = StringDecoder.decode("");
            } else {
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        statusInfo = StringDecoder.decode("");
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        statusInfo = StringDecoder.decode("");
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        statusInfo = StringDecoder.decode("");
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    default:
                        statusInfo = StringDecoder.decode("");
                        break;
                }
            }
            batteryInfo.put(StringDecoder.decode(""), statusInfo);
        } catch (Throwable throwable) {
            return batteryInfo;
        }

        try {
            String chargePlugInfo;
            int chargePlug = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            switch (chargePlug) {
                case (BatteryManager.BATTERY_PLUGGED_AC):
                    chargePlugInfo = StringDecoder.decode("");
                    break;
                case (BatteryManager.BATTERY_PLUGGED_USB):
                    chargePlugInfo = StringDecoder.decode("");
                    break;
                case (BatteryManager.BATTERY_PLUGGED_WIRELESS):
                    chargePlugInfo = StringDecoder.decode("");
                    break;
                default:
                    chargePlugInfo = StringDecoder.decode("");
                    break;
            }
            batteryInfo.put(StringDecoder.decode(""), chargePlugInfo);
        } catch (Throwable ignore) {
            return batteryInfo;
        }

        try {
            int level = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            int scale = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            int batteryLevel = -1;
            if (level >= 0 && scale > 0) {
                batteryLevel = level * 100 / scale;
            }
            batteryInfo.put(StringDecoder.decode(""), batteryLevel != -1 ? String.valueOf(batteryLevel) : StringDecoder.decode(""));
        } catch (Throwable ignore) {
            return batteryInfo;
        }

        try {
            int health = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            String healthInfo;
            switch (health) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    healthInfo = StringDecoder.decode("");
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthInfo = StringDecoder.decode("");
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthInfo = StringDecoder.decode("");
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthInfo = StringDecoder.decode("");
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthInfo = StringDecoder.decode("");
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthInfo = StringDecoder.decode("");
                    break;
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                default:
                    healthInfo = StringDecoder.decode("");
                    break;
            }
            batteryInfo.put(StringDecoder.decode(""), healthInfo);
        } catch (Throwable ignore) {
            return batteryInfo;
        }

        try {
            int voltage = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            batteryInfo.put(StringDecoder.decode(""), voltage != -1 ? String.valueOf(voltage) : StringDecoder.decode(""));
        } catch (Throwable ignore) {
            return batteryInfo;
        }

        try {
            int temperature = batteryIntent.getIntExtra(StringDecoder.decode(""), -1);
            batteryInfo.put(StringDecoder.decode(""), temperature != -1 ? String.valueOf(temperature) : StringDecoder.decode(""));
        } catch (Throwable ignore) {
            return batteryInfo;
        }
        return batteryInfo;
    }
}
