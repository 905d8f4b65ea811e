/*
 * Device and network facts for ad requests. The serial and user id both derive from the Android
 * id, as its Base64 form and its uppercase MD5. Network state comes from the active connection
 * reported by the ConnectivityManager.
 */
package com.baidu.mobads.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.baidu.mobads.interfaces.utils.IXAdSystemUtils;

public class SystemUtils implements IXAdSystemUtils {

    private static String androidId(Context context) {
        // A null context or a missing id both become "", so the encoders never see null.
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device's serial: its Android id, Base64-encoded. */
    @Override
    public String getEncodedSN(Context context) {
        return XAdSDKFoundationFacade.getInstance().getCommonUtils().base64Encode(androidId(context));
    }

    /** The device's user id: the MD5 of its Android id. */
    @Override
    public String getCUID(Context context) {
        // The MD5 helper's lowercase hex is uppercased, giving 32 characters from 0-9 and A-F.
        return XAdSDKFoundationFacade.getInstance().getCommonUtils().getMD5(androidId(context)).toUpperCase();
    }

    @Override
    public String getPhoneOSBrand() {
        return Build.BRAND;
    }

    @Override
    public String getPhoneOSBuildVersionSdk() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @Override
    public String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Returns "none" when there is no active network or it is not connected. Otherwise it
        // returns the type name lowercased, such as "wifi" or "mobile".
        return info == null || !info.isConnected() ? "none" : info.getTypeName().toLowerCase();
    }

    @Override
    public int getCurrentProcessId(Context context) {
        // The context is ignored; this is the calling process's own id.
        return android.os.Process.myPid();
    }

    @Override
    public boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // True only for a connected active network of the wifi type. A connected mobile network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
