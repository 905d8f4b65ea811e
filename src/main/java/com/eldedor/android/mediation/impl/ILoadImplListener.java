/*
 * Callbacks a LoadImpl sends to its listener: success with one or several materials, failure in
 * three forms, eCPM updates, and recorded error codes.
 */
package com.eldedor.android.mediation.impl;

import java.util.List;

/**
 * Told by a platform-side loader how its request went.
 */
public interface ILoadImplListener {
    void onEcpmUpdateFailed();

    void onEcpmUpdated(double ecpm);

    void onLoadFailed(Throwable e);

    void onLoadFailed(int errorCode);

    void onLoadFailed(int errorCode, String message);

    void onLoadSucceed(MaterialImpl material);

    void onLoadSucceed(List<MaterialImpl> materials);

    void recordErrorCode(String event, int errorCode);
}
