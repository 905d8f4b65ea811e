package com.eldedor.android.mediation.wrapper;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.eldedor.android.mediation.sdk.MediationManager;

import app.monitor.StringDecoder;
import app.monitor.EventReporter4;

public final class MediationWrapper {
    public static final MediationWrapper INSTANCE = new MediationWrapper();

    public static Application context;

    public static IDataCollector dataCollector;

    public static PopupLifecycle lifecycle;

    private static boolean debug;

    private static boolean init;

    private MediationWrapper() {
    }

    public final Application getContext() {
        Application application = context;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return application;
    }

    public final void setContext(Application application) {
        Intrinsics.checkNotNull(application, StringDecoder.decode(""));
        context = application;
    }

    public final IDataCollector getDataCollector() {
        IDataCollector iDataCollector = dataCollector;
        if (iDataCollector == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return iDataCollector;
    }

    public final void setDataCollector(IDataCollector iDataCollector) {
        Intrinsics.checkNotNull(iDataCollector, StringDecoder.decode(""));
        dataCollector = iDataCollector;
    }

    public final PopupLifecycle getLifecycle() {
        PopupLifecycle popupLifecycle = lifecycle;
        if (popupLifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return popupLifecycle;
    }

    public final void setLifecycle(PopupLifecycle popupLifecycle) {
        Intrinsics.checkNotNull(popupLifecycle, StringDecoder.decode(""));
        lifecycle = popupLifecycle;
    }

    public final boolean getDebug() {
        return debug;
    }

    public final void setDebug(boolean debug) {
        MediationWrapper.debug = debug;
        MLog.INSTANCE.setDebug$library_release(debug);
    }

    public static final void init(Application application, IDataCollector iDataCollector) throws Throwable {
        Intrinsics.checkNotNull(application, StringDecoder.decode(""));
        Intrinsics.checkNotNull(iDataCollector, StringDecoder.decode(""));
        if (init) {
            return;
        }
        if (!MediationManager.sInitialized) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        if (EventReporter4.sink == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        context = application;
        dataCollector = iDataCollector;
        PopupLifecycle popupLifecycle = new PopupLifecycle();
        lifecycle = popupLifecycle;
        if (popupLifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        application.registerActivityLifecycleCallbacks(popupLifecycle);
        init = true;
    }
}
