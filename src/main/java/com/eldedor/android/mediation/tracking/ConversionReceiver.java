package com.eldedor.android.mediation.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.monitor.StringDecoder;

class ConversionReceiver extends BroadcastReceiver {

    final ConversionTracker tracker;

    ConversionReceiver(ConversionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        String dataString = intent.getDataString();
        String data = null;
        if (dataString != null && dataString.startsWith(StringDecoder.decode(""))) {

            data = dataString.substring(8);
        }

        if (StringDecoder.decode("").equals(action) ||

                StringDecoder.decode("").equals(action)) {

            tracker.onConversionReceived(context, data);
        }
    }
}
