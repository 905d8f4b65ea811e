package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;

/**
 * A native material; sequence is its place in the batch it was loaded with.
 */
public abstract class EmbeddedMaterialImpl extends MaterialImpl implements IEmbeddedMaterial {
    public int sequence;
}
