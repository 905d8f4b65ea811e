package app.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** The network state the engine's tasks and header read. */
class NetworkUtils2 {
    static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The active network's type name (WIFI, MOBILE, ...), or null when there is none. */
    static String getNetworkType2(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getTypeName() : null;
    }

    /** The BSSID of the Wi-Fi access point the device is connected to, or null. */
    static String getWifiBssid(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
            return info != null ? info.getBSSID() : null;
        } catch (SecurityException e) {
            Logger3.logThrowable(e);
            return null;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (SecurityException e) {
            Logger3.logThrowable(e);
            return null;
        }
    }
}
