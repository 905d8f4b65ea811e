/*
 * Delivers an Intent to a service in one of two ways: binding through BindConnection, which
 * forwards the Intent over a Messenger, or a plain startService call. BindUtil.shouldBindService
 * on the application context picks the way.
 */
package com.taobao.accs.service;

import android.content.Context;
import android.content.Intent;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.BindUtil;

import app.monitor.StringDecoder;

/**
 * Binds to the target service when allowed, otherwise starts it.
 */
public class ServiceBinder {

    public static final String TAG = ServiceBinder.class.getSimpleName();

    public static void bindOrStartService(final Context context,
                                                   final Intent intent,
                                                   final boolean unbindAfter) {
        // A null context or intent is logged, and nothing is bound or started.
        if (context == null || intent == null) {
            ALog.e(TAG, StringDecoder.decode(""));
            return;
        }
        // The application context is used both to bind here and, inside BindConnection, to unbind,
        // so both calls go through the same context.
        Context appContext = context.getApplicationContext();
        try {
            if(BindUtil.shouldBindService(appContext)){
                ALog.i(TAG, StringDecoder.decode(""), StringDecoder.decode(""), intent.toString());
                BindConnection sConnection = new BindConnection(intent, unbindAfter, appContext);
                appContext.bindService(intent, sConnection, Context.BIND_AUTO_CREATE);
            }else {
                ALog.i(TAG, StringDecoder.decode(""));
                appContext.startService(intent);
            }
        } catch (Exception e) {
            ALog.e(TAG, StringDecoder.decode(""), e.toString());
            e.printStackTrace();
        }
    }

}
