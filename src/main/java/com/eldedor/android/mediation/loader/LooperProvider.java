package com.eldedor.android.mediation.loader;

import android.os.Handler;
import android.os.Looper;

import com.eldedor.android.mediation.impl.IMaterialLoaderType;

/**
 * The default thread of loaders whose platform names none: the main thread, where the ad SDKs load.
 */
final class LooperProvider {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LooperProvider() {
    }

    static Handler get(IMaterialLoaderType type) {
        return MAIN;
    }
}
