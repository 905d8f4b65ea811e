package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/**
 * The ad SDK's process-wide context.
 */
public final class SdkContext {
    private static volatile Context context;

    private SdkContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
