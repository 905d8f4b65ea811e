package com.eldedor.android.mediation.api;

/**
 * A banner ad, laid out edge to edge.
 */
public interface IStripMaterial extends IEmbeddedMaterial {
}
