/*
 * Platform-side loader for native ads. Each request creates a new SDK native request. Results come
 * back through package methods, which forward them to the listener set by the mediation, with
 * failures turned into ERROR_NO_FILL.
 */
package com.eldedor.android.mediation.impl.bd;

import android.content.Context;

import com.baidu.mobad.feeds.BaiduNative;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The platform-side loader of one placement: asks the SDK for native ads and hands the results on
 * to the mediation's loader.
 */
class MaterialLoader extends LoadImpl {
    /**
     * The only error code these methods report, whatever the SDK's reason.
     */
    private static final int ERROR_NO_FILL = -1;

    MaterialLoader(IMaterialLoaderType loaderType, String placement) {
        super(loaderType, placement);
    }

    @Override
    public void requestMediation(Context context, int count, boolean forceLoad, Map<String, Object> extras) {
        // Only the context and placement reach the SDK request.
        new BaiduNative(context, placement, new NativeLoadListener(this, context)).makeRequest();
    }

    @Override
    public boolean supportEcpmUpdate() {
        return true;
    }

    /**
     * These forward to the listener from setLoadImplListener, which must already be set.
     */
    void onEcpmUpdateFailed() {
        listener.onEcpmUpdateFailed();
    }

    void onEcpmUpdated(double ecpm) {
        listener.onEcpmUpdated(ecpm);
    }

    void onLoadFailed(String message) {
        listener.onLoadFailed(ERROR_NO_FILL, message);
    }

    void onLoadSucceed(List<? extends MaterialImpl> materials) {
        // An empty result becomes a failure with the message "empty", so the listener never gets
        // an empty list.
        if (materials.isEmpty()) {
            onLoadFailed("empty");
        } else {
            // Copied into a List<MaterialImpl> because the listener does not accept the wildcard
            // list type.
            listener.onLoadSucceed(new ArrayList<MaterialImpl>(materials));
        }
    }
}
