/* Stand-in for the awcn network SDK (not served by any registry): the device's network state. */
package anet.channel.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anet.channel.GlobalAppRuntimeInfo;

public class NetworkStatusHelper {
    private static NetworkInfo activeInfo() {
        Context ctx = GlobalAppRuntimeInfo.getContext();
        if (ctx == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when connected, or when no context is known yet to ask. */
    public static boolean isConnected() {
        if (GlobalAppRuntimeInfo.getContext() == null) {
            return true;
        }
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    public static String getStatus() {
        NetworkInfo info = activeInfo();
        return info == null || !info.isConnected() ? "NO" : info.getTypeName();
    }

    public static String getNetworkSubType() {
        NetworkInfo info = activeInfo();
        return info == null ? "" : info.getSubtypeName();
    }

    public static boolean isProxy() {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }
}
