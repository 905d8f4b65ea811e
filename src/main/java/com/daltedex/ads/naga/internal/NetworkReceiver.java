package com.daltedex.ads.naga.internal;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import app.monitor.StringDecoder;

public final class NetworkReceiver extends BroadcastReceiver {

    public static NetworkReceiver receiver;
    public static ConnectivityCallback networkCallback;

    public static class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            dispatchDeferred();
        }
    }

    /**
     * Registers for network changes so that deferred tasks are dispatched when connectivity changes.
     * @param context Context
     */
    @TargetApi(21)
    public static void register(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (networkCallback == null) {
                networkCallback = new ConnectivityCallback();
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(""));
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
                if (cm != null) {
                    cm.registerNetworkCallback(request, networkCallback);
                }
            }
            return ;
        }
        if (receiver == null) {
            receiver = new NetworkReceiver();
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(""));
                context.registerReceiver(receiver, filter);
            } catch (IllegalArgumentException ignored) {
                receiver = null;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkType type = NagaUtils.getNetworkType(context);
        String message = StringDecoder.decode("") + type;
        if (type == NetworkType.NONE) {
            StatusCheckTask task = new StatusCheckTask(this, context);
            TaskDispatcher.postDelayed(task, 8000);
        } else {
            DownloadNotifier notifier = new DownloadNotifier();
            TaskDispatcher.post(notifier);
        }
    }

    public static void dispatchDeferred() {
        DownloadNotifier notifier = new DownloadNotifier();
        TaskDispatcher.post(notifier);
    }
}
