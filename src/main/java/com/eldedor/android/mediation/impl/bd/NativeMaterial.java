package com.eldedor.android.mediation.impl.bd;

import android.content.Context;
import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;

/**
 * A native material: one SDK native response; the view it is laid out in reports impressions and
 * clicks.
 */
class NativeMaterial extends EmbeddedMaterialImpl {
    final Context context;
    NativeResponse nativeResponse;

    NativeMaterial(Context context, NativeResponse nativeResponse) {
        this.context = context;
        this.nativeResponse = nativeResponse;
    }

    /** The material is laid out in the view: one impression, and its clicks go through the SDK. */
    void registerView(View view) {
        nativeResponse.recordImpression(view);
        onShown();
        view.setOnClickListener(new i(this, view));
    }

    @Override
    public void destroy() {
        super.destroy();
        nativeResponse = null;
    }
}
