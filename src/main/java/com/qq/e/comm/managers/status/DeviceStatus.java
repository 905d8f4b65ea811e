/*
 * Reads each device fact on demand from the context and from system services, so a getter reflects
 * the current state rather than a value captured at construction. Only model is fixed when the
 * object is made. The latitude and longitude getters return null, and the cell map is always
 * empty.
 */
package com.qq.e.comm.managers.status;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/** The device the SDK reports: id, model, screen, language, network and carrier (no location is read). */
public class DeviceStatus {
    public final String model = Build.MODEL;
    private final Context context;

    public DeviceStatus(Context context) {
        this.context = context;
    }

    public String getPlainDid() {
        // ANDROID_ID from the secure settings, returned as plain text.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int getDeviceWidth() {
        return metrics().widthPixels;
    }

    public int getDeviceHeight() {
        return metrics().heightPixels;
    }

    public int getDeviceDensity() {
        return metrics().densityDpi;
    }

    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getOperator() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Null when there is no telephony service; otherwise the numeric MCC+MNC of the registered
        // network, which can be empty.
        return tm == null ? null : tm.getNetworkOperator();
    }

    public String getScreenOrientation() {
        // Any orientation other than landscape, including undefined, maps to "p".
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
    }

    public String getDataNet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // For example, no manager or no active network gives "none", a connected Wi-Fi network
        // gives "wifi", and any other connected type, such as Ethernet, gives "mobile".
        return info == null || !info.isConnected() ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public String getLat() {
        return null;
    }

    public String getLng() {
        return null;
    }

    public Map<String, String> getLacAndCeilId() {
        return Collections.emptyMap();
    }
}
