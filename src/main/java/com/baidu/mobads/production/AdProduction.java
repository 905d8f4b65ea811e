package com.baidu.mobads.production;

import android.content.Context;

import com.baidu.mobads.interfaces.IXAdContainerFactory;
import com.baidu.mobads.loader.AdContainerLoader2;

/** Base of the SDK's ad products: each one reaches the ad plugin through the one plugin loader. */
public class AdProduction {
    private static volatile AdContainerLoader2 containerLoader;

    protected AdProduction(Context context) {
        synchronized (AdProduction.class) {
            if (containerLoader == null) {
                containerLoader = new AdContainerLoader2(context.getApplicationContext());
            }
        }
    }

    /** The loaded plugin's factory, or null while no plugin is loaded. */
    public static IXAdContainerFactory getContainerFactory() {
        AdContainerLoader2 loader = containerLoader;
        return loader == null ? null : loader.getContainerFactory();
    }
}
