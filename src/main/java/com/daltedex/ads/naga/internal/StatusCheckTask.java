/*
 * Calls NetworkReceiver.dispatchDeferred only when NagaUtils reports a network type other than
 * NONE at the moment the task runs.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

public class StatusCheckTask implements Runnable {
    public final Context context;

    public StatusCheckTask(NetworkReceiver receiver, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (NagaUtils.getNetworkType(context) != NetworkType.NONE) {
            NetworkReceiver.dispatchDeferred();
        }
    }
}
