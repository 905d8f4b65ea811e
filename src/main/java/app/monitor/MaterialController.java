/*
 * Takes one material through request, show and close: show records the material with the usage
 * recorder and asks the mediation for its ad space, and once loading finishes it shows the popup
 * and marks the material shown; close destroys the popup and ends the mediation request. The popup
 * field is the only state this class keeps, and isShowing reads it, so show does nothing while a
 * popup is up.
 */
package app.monitor;

import android.os.Handler;
import android.os.Looper;

import com.daltedex.business.base.AccountConfig;
import com.daltedex.business.bbase;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;

import java.util.HashMap;

/**
 * A popup of one of the app's materials: requests the material's ad space through the mediation, shows
 * the loaded popup and closes it.
 */
public abstract class MaterialController {
    /**
     * Bound to the main looper, so delayed closes run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    protected AccountConfig.MaterialBean material;
    protected HashMap<String, Object> extraParams;
    private IPopupMaterial popup;

    public abstract AccountConfig.MaterialBean getMaterial();

    public abstract HashMap<String, Object> getParams();

    /** The popup's key: its material's type. */
    public String getPopupKey() {
        AccountConfig.MaterialBean material = getMaterial();
        return material == null ? null : material.getType();
    }

    /** Requests the material and shows it as a popup once it is loaded. */
    public void show() {
        final AccountConfig.MaterialBean material = getMaterial();
        if (material == null || isShowing()) {
            return;
        }
        bbase.getUsageRecorder().trackMaterial(material.getDavinciId(), getParams());
        MediationHelper.requestMaterial2(material.getDavinciId(), new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                IPopupMaterial loaded = MediationHelper.fetchPopupMaterial2(material.getDavinciId());
                // A failed or expired load shows nothing and leaves popup null, so a later show()
                // tries again.
                if (loaded != null && !loaded.isExpired()) {
                    onMaterialLoaded(loaded);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    protected void onMaterialLoaded(IPopupMaterial material) {
        popup = material;
        // The popup's own close is routed to close(), so a popup the user dismisses is destroyed
        // and its request ended the same way as one closed in code.
        material.setOnMaterialCloseListener(this::close);
        material.showAsPopup();
        getMaterial().setShown(true);
    }

    public boolean isShowing() {
        return popup != null;
    }

    public void close() {
        if (popup != null) {
            popup.destroy();
            // With popup cleared, a repeated close skips destroy, but finishRequest2 still runs
            // each time a material is present.
            popup = null;
        }
        AccountConfig.MaterialBean material = getMaterial();
        if (material != null) {
            MediationHelper.finishRequest2(material.getDavinciId());
        }
    }

    public void close(int delay) {
        // The delay is in milliseconds; if the popup has already closed by then, the call only
        // ends the request again.
        HANDLER.postDelayed(this::close, delay);
    }
}
