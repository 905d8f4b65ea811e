package com.baidu.mobads.production;

import android.content.Context;

import com.baidu.mobads.loader.AdContainerLoader2;

import dalvik.system.DexClassLoader;

/** The class loader over the stored ad plugin jar, to look for the plugin's optional classes. */
public final class DexLoaderFactory {
    private DexLoaderFactory() {
    }

    public static DexClassLoader getDexClassLoader(Context context) {
        String jar = AdContainerLoader2.getCachePath(context);
        return new DexClassLoader(jar, context.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath(), null,
                context.getClassLoader());
    }
}
