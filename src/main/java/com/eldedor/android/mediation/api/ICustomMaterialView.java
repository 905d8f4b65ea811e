package com.eldedor.android.mediation.api;

/**
 * A view of the app's own that a material is drawn into.
 */
public interface ICustomMaterialView {
}
