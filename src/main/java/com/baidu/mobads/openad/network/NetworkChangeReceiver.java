package com.baidu.mobads.openad.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.monitor.StringDecoder;

import com.baidu.mobads.openad.event.AdEvent;

public class NetworkChangeReceiver extends BaseAdDispatcher {

    private NetworkReceiver receiver;

    private IntentFilter filter;

    public NetworkChangeReceiver(Context applicationContext) {
        super(applicationContext);
    }

    public void setReceiver(BroadcastReceiver receiver) {
        this.receiver = (NetworkReceiver) receiver;
    }

    private int registerCount = 0;

    public void register() {
        if (registerCount == 0) {
            //初始化Receiver
            if (receiver == null) {
                setReceiver(new NetworkReceiver(this));
            }

            //注册广播
            filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
        }
        registerCount++;
        context.registerReceiver(receiver, filter);
    }

    public void dispatchStateEvent() {
        dispatchEvent(new AdEvent(StringDecoder.decode("")));
    }


}
