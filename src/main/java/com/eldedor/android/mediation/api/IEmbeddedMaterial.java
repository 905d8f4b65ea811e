package com.eldedor.android.mediation.api;

/**
 * A native ad that the caller lays out inside its own views.
 */
public interface IEmbeddedMaterial {
}
