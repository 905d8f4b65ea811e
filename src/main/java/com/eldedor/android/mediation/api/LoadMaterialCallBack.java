package com.eldedor.android.mediation.api;

/**
 * Told once when a material request for an ad space ends.
 */
public interface LoadMaterialCallBack {
    void onFinished();

    void onFailed();
}
