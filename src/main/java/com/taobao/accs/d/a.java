package com.taobao.accs.d;

import com.taobao.accs.utl.ALog;

import app.monitor.StringDecoder;

/**
 * Singleton that lazily caches the class loader of this class.
 */
public class a {
    private ClassLoader b = null;
    private static a a;
    private boolean c = false;

    public static synchronized a a() {
        if (a == null) {
            a = new a();
        }
        return a;
    }

    public synchronized ClassLoader b() {
        if (b == null) {
            ALog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            b = a.class.getClassLoader();
        }

        return b;
    }
}
