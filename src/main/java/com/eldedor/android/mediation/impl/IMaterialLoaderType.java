package com.eldedor.android.mediation.impl;

/**
 * One kind of loader a platform offers (one format of one network); it makes the platform-side
 * loader for a placement.
 */
public interface IMaterialLoaderType {
    String getName();

    IPlatform getPlatform();

    boolean needPlacement();

    boolean supportMultiFloor();

    LoadImpl createLoadImpl(String placement);
}
