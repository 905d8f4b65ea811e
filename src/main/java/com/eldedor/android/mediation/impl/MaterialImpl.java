package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.tracking.TrackingEvent;
import com.eldedor.android.mediation.utility.TimeUtil;

import java.util.concurrent.TimeUnit;

/**
 * One loaded ad of a platform. It expires a while after loading; its impressions count against
 * the caps of the loader that cached it.
 */
public abstract class MaterialImpl {
    private static final long EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(30);

    private final long loadTime = TimeUtil.now();
    private String lineItemId;
    private String searchId;
    /** Set by the loader that caches the material: the key, loader type and placement its caps use. */
    public String impressionKey;
    public IMaterialLoaderType loaderType;
    public String placement;
    protected OnMaterialClickListener clickListener;
    protected OnMaterialCloseListener closeListener;

    public String getLineItemId() {
        return lineItemId;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public String getSearchId() {
        return searchId;
    }

    public boolean isExpired() {
        return TimeUtil.now() - loadTime > EXPIRE_MILLIS;
    }

    public void setOnMaterialClickListener(OnMaterialClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnMaterialCloseListener(OnMaterialCloseListener listener) {
        this.closeListener = listener;
    }

    /** The user clicked the material. */
    public void onClick() {
        if (clickListener != null) {
            clickListener.onMaterialClick();
        }
    }

    /** The material is on screen: one impression, and its tracking report. */
    protected void onShown() {
        if (loaderType != null) {
            MediationManager.sImpressionController.recordImpression(impressionKey, loaderType.getName(),
                    loaderType.getPlatform().getName(), placement);
            trackingEvent().reportShow(this);
        }
    }

    /** A tracking event of this material's loader type and placement. */
    public TrackingEvent trackingEvent() {
        return new TrackingEvent.Builder(MediationManager.sHostContext).setFormat(loaderType.getName())
                .setPlacementId(placement).build();
    }

    protected void onClose() {
        if (closeListener != null) {
            closeListener.onMaterialClose();
        }
    }

    public void destroy() {
        clickListener = null;
        closeListener = null;
    }
}
