/*
 * Forwards every broadcast it receives to the registrar's dispatchStateEvent, ignoring the context
 * and the intent's action and extras, so the registrar itself reads the current network state.
 */
package com.baidu.mobads.openad.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Turns each connectivity broadcast into the registrar's network-state event. */
public class NetworkReceiver extends BroadcastReceiver {
    private final NetworkChangeReceiver registrar;

    public NetworkReceiver(NetworkChangeReceiver registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registrar.dispatchStateEvent();
    }
}
