package com.eldedor.android.mediation.wrapper;

/**
 * A popup of the app: requests its material ahead and shows it when asked.
 */
public interface IBBaseMaterial {
    void checkAndRequestMaterial();

    void requestMaterial();

    boolean isCacheMaterial();

    boolean checkAndShowMaterial();

    boolean showMaterial(int adSpace);

    /** {@link Interceptor#CHECK_SHOW_STATUS_SUCCESS} when the material may show, else the reason. */
    String isShowable();
}
