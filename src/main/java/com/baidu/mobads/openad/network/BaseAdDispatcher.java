package com.baidu.mobads.openad.network;

import android.content.Context;

/** An event dispatcher bound to a context (the receivers' registrars). */
public class BaseAdDispatcher extends EventDispatcher {
    protected final Context context;

    public BaseAdDispatcher(Context context) {
        this.context = context;
    }
}
