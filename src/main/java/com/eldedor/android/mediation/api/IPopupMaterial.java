package com.eldedor.android.mediation.api;

/**
 * A loaded popup (interstitial) ad that the caller shows once and then destroys.
 */
public interface IPopupMaterial {
    boolean isExpired();

    void setOnMaterialClickListener(OnMaterialClickListener listener);

    void setOnMaterialCloseListener(OnMaterialCloseListener listener);

    void showAsPopup();

    void destroy();
}
