package com.alibaba.sdk.android.httpdns.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.monitor.StringDecoder;

public class NetworkInfoProvider {

    private String networkKey = StringDecoder.decode("");
    private final Handler handler;

    NetworkInfoProvider() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        handler = new UpdateHandler(handlerThread.getLooper());
    }

    class UpdateHandler extends Handler {

        UpdateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Context context = (Context) msg.obj;
                updateNetworkKey(context);
            }
        }

    }

    /**
     * 返回网络类型：1 wifi，2/3/4 移动网络，255 未连接
     */
    private static int getNetworkType(Context context) {
        try {
            final ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(""));
            if (conn == null) {
                return 0;
            }

            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            if (networkInfo == null) {
                return 255;
            }

            if (networkInfo.isAvailable() && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // wifi
                    return 1;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 4;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return 2;
                        default:
                            return 0;
                    }
                } else {
                    return 0;
                }
            } else {
                return 255; // 未连接网络
            }
        } catch (Exception e) {
        }
        return 255;
    }

    private static String getOperatorCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            String operator = tm.getSimOperator();
            if (TextUtils.isEmpty(operator)) {
                return String.valueOf(0);// "0" 表示未识别
            }
            return operator;
        } catch (Throwable e) {
        }
        return String.valueOf(0);// "0" 表示未识别
    }

    private static String getWifiSsid(Context context) {
        String ssid = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode(""));
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null) {
                ssid = info.getSSID();
            }
        } catch (Throwable e) {
        }
        return ssid;
    }

    /**
     * 查询网络key
     */
    private void updateNetworkKey(Context context) {
        int type = getNetworkType(context);
        switch (type) {
            case 4:
                networkKey = getOperatorCode(context);
                break;
            case 3:
                networkKey = getOperatorCode(context);
                break;
            case 2:
                networkKey = getOperatorCode(context);
                break;
            case 1:
                networkKey = getWifiSsid(context);
                break;
            case 0:
            case 255:
                // ignore
            default:
                break;

        }
        if (TextUtils.isEmpty(networkKey)) {
            networkKey = StringDecoder.decode("");
        }
    }

    void requestUpdate(Context context) {
        if (context == null) {
            return;
        }
        Message message = Message.obtain();
        message.obj = context;
        message.what = 0;
        handler.sendMessage(message);
    }

    String getNetworkKey() {
        return networkKey;
    }

}
