package com.bytedance.embedapplog.collector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.monitor.AppContext2;
import app.monitor.StringDecoder;

/** Receives the events that other processes of the app send to the main process (AppContext2) and queues them there. */
public class Collector extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra's name is the one AppContext2 sends under.
        String[] events = intent.getStringArrayExtra(StringDecoder.decode(""));
        if (events != null && events.length > 0) {
            AppContext2.addRawEvents(events);
        }
    }
}
