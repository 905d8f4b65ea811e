/*
 * Handles the callbacks for a binding started by ServiceBinder. Once the service connects, the
 * binder is wrapped in a Messenger and a single Message is sent whose data bundle carries the
 * original Intent as a Parcelable. The connection may then unbind itself, and a lost connection
 * always unbinds.
 */
package com.taobao.accs.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.taobao.accs.utl.ALog;

import app.monitor.StringDecoder;

final class BindConnection implements ServiceConnection {
    final Intent intent;
    /**
     * When true, the connection unbinds right after the one message, whether or not sending threw,
     * because the unbind sits in the finally block.
     */
    final boolean unbindAfter;
    final Context context;

    BindConnection(Intent intent, boolean unbindAfter, Context context) {
        this.intent = intent;
        this.unbindAfter = unbindAfter;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ALog.d(ServiceBinder.TAG, StringDecoder.decode(""),
            StringDecoder.decode(""), componentName.toString());
        // The service's binder must be a Messenger-compatible handler for send to reach it; any
        // failure lands in the catch below and is only logged.
        Messenger messenger = new Messenger(iBinder);
        Message msg = new Message();
        try {
            msg.getData().putParcelable(StringDecoder.decode(""), intent);
            messenger.send(msg);
        } catch (Exception e) {
            ALog.e(ServiceBinder.TAG, StringDecoder.decode(""), e.toString());
        } finally {
            if (unbindAfter) {
                context.unbindService(this);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ALog.d(ServiceBinder.TAG, StringDecoder.decode(""), StringDecoder.decode(""), componentName.toString());
        // Unbinds on disconnect through the same context used to bind, so the connection object is
        // released.
        context.unbindService(this);
    }
}
