/*
 * Keeps the activity it was built for and finishes it on any broadcast it receives.
 * InterstitialMaterial sends that broadcast, limited to the app's package, when the ad is
 * dismissed.
 */
package com.eldedor.android.mediation.impl.bd;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the relay activity on the RELAY_ACTION broadcast.
 */
class CloseReceiver extends BroadcastReceiver {
    private final Activity activity;

    CloseReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
