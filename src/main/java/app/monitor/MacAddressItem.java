package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

class MacAddressItem extends HeaderFiller {
    private final Context context;
    private final ConfigStore store;

    MacAddressItem(Context context, ConfigStore store) {
        super(true, false);
        this.context = context;
        this.store = store;
    }

    @Override
    protected boolean fill(JSONObject header) throws JSONException {
        if (this.store.isMacEnabled()) {
            String macAddress = null;
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                    while (interfaces != null && interfaces.hasMoreElements()) {
                        NetworkInterface netInterface = interfaces.nextElement();
                        if (StringDecoder.decode("").equals(netInterface.getName())) {
                            byte[] address = netInterface.getHardwareAddress();
                            if (address != null && address.length > 0) {
                                StringBuilder buf = new StringBuilder();
                                for (byte b : address)
                                    buf.append(String.format(StringDecoder.decode(""), b));
                                if (buf.length() > 0) {
                                    buf.deleteCharAt(buf.length() - 1);
                                }
                                macAddress = buf.toString();
                                break;
                            }
                        }
                    }
                } catch (SocketException e) {
                    Logger3.logThrowable(e);
                }
            }
            if (TextUtils.isEmpty(macAddress)) {
                try {
                    WifiManager wifi = (WifiManager) context.getSystemService(StringDecoder.decode(""));
                    WifiInfo info = wifi.getConnectionInfo();
                    if (info != null) macAddress = info.getMacAddress();
                } catch (SecurityException e) {
                    Logger3.logThrowable(e);
                }
            }

            SharedPreferences prefs = this.store.getConfigPrefs();
            String cache = prefs.getString(StringDecoder.decode(""), null);
            if (!TextUtils.isEmpty(macAddress)) {
                if (!TextUtils.equals(cache, macAddress)) {
                    prefs.edit().putString(StringDecoder.decode(""), macAddress).apply();
                }
                header.put(StringDecoder.decode(""), macAddress);
            } else if (!TextUtils.isEmpty(cache)) {
                header.put(StringDecoder.decode(""), cache);
            }
        }
        return true;
    }
}
