package app.monitor;

import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;

public class MediationHelper {
    public static IMediation getMediation() {
        return MediationHolder.getMediation();
    }

    public static void requestMaterial2(int style, LoadMaterialCallBack callBack) {
        IMediation mediation = getMediation();
        if (mediation == null || mediation.getMediationManager() == null) {
            if (callBack != null) {
                callBack.onFailed();
            }
        } else {
            mediation.getMediationManager().requestMaterial(style, callBack);
        }
    }

    public static IPopupMaterial fetchPopupMaterial2(int style) {
        IMediation mediation = getMediation();
        if (mediation == null || mediation.getMediationManager() == null) {
            return null;
        } else {
            return mediation.getMediationManager().fetchPopupMaterial(style);
        }
    }

    public static void finishRequest2(int style) {
        IMediation mediation = getMediation();
        if (mediation != null && mediation.getMediationManager() != null) {
            mediation.getMediationManager().finishRequest(style);
        }
    }
}
