package com.daltedex.ads.naga;

import android.content.Context;

import com.daltedex.ads.naga.internal.AdConfigManager;

/**
 * The SDK's public entry: keeps the host's context and options for the SDK's jobs and starts the
 * config load.
 */
public class NagaAds {
    public static Context context;
    public static Context appContext;
    public static NagaOptions options;

    public static void init(Context ctx, NagaOptions nagaOptions) {
        context = ctx;
        appContext = ctx.getApplicationContext();
        options = nagaOptions;
        AdConfigManager.getInstance().getConfig();
    }
}
