package com.eldedor.android.mediation.tracking;

/**
 * A platform's reader of the creative (Adm) behind one of its native ad objects.
 */
public interface IAdmUtils {
    Adm getAdm(Object nativeAd);
}
