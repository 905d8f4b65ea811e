package com.eldedor.android.mediation.impl;

/**
 * What the mediation offers a platform adapter in return: a place to report its materials' clicks.
 */
public interface IPlatformUniform {
    void trackAdClick(MaterialImpl material);
}
