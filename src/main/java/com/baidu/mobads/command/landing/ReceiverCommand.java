package com.baidu.mobads.command.landing;

import android.content.Context;
import android.content.IntentFilter;

import com.baidu.mobads.openad.event.AdEvent;
import com.baidu.mobads.openad.network.EventDispatcher;

import app.monitor.StringDecoder;

public class ReceiverCommand extends EventDispatcher {

    private static ReceiverCommand sInstance;
    private EventReceiver receiver;
    private Context appContext;

    private ReceiverCommand(Context context) {
        appContext = context.getApplicationContext();
    }

    public static ReceiverCommand getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ReceiverCommand.class) {
                if (sInstance == null) {
                    sInstance = new ReceiverCommand(context);
                }
            }
        }
        return sInstance;
    }

    public void notifyEvent() {
        dispatchEvent(new AdEvent(StringDecoder.ccc("")));
    }

    public void startListening() {
        try {
            if (receiver == null) {
                receiver = new EventReceiver(this);
            }
            if(appContext != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.ccc(""));
                appContext.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
        }
    }

    public void stopListening() {
        if(appContext != null && receiver != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
