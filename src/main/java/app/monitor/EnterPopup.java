package app.monitor;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.bbase;
import com.eldedor.android.mediation.api.IPopupMaterial;

import java.util.HashMap;

public class EnterPopup extends MaterialController {
    private static EnterPopup instance;
    private boolean popupShown;

    public static EnterPopup getInstance() {
        if (instance == null) {
            synchronized (EnterPopup.class) {
                if (instance == null) {
                    instance = new EnterPopup();
                }
            }
        }
        return instance;
    }

    private EnterPopup() {
    }

    @Override
    public String getPopupKey() {
        if (isFeatureEnabled()) {
            return resolveStatus();
        } else {
            return bbase.getEnterConfig().getPopupKey();
        }
    }

    public boolean isFeatureEnabled() {
        return AppInfo.hasAsset(StringDecoder.decode(""));
    }

    private String resolveStatus() {
        String status = StringDecoder.decode("");
        if (!NetworkUtil.isNetworkConnected()) {
            status = StringDecoder.decode("");
        }
        if (bbase.getInitStatus() == null || bbase.getInitStatus() == bbase.BBaseInitStatus.NONE) {
            status = StringDecoder.decode("");
        }
        return status;
    }

    @Override
    public AccountConfig.MaterialBean getMaterial() {
        if (material == null) {
            if (bbase.getAccountConfig().getMaterial() != null
                    && bbase.getAccountConfig().getMaterial().getEnter() != null) {
                material = bbase.getAccountConfig().getMaterial().getEnter();
            }
        }
        return material;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        return params;
    }

    @Override
    public void close() {
        super.close();
        popupShown = false;
    }

    @Override
    protected void onMaterialLoaded(IPopupMaterial material) {
        super.onMaterialLoaded(material);
        popupShown = true;
    }

    public boolean isPopupShown() {
        return popupShown;
    }
}
