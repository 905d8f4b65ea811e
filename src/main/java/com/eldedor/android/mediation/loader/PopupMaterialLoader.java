/*
 * Popup loader that holds at most one material. It stamps each material with its cache key, loader
 * type and placement before wrapping it in a CacheItem.
 */
package com.eldedor.android.mediation.loader;

import com.eldedor.android.mediation.core.CacheItem;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.ConfigLogEvent;

/**
 * Loader of one popup placement: keeps one material, whose impressions and clicks count against this
 * loader's caps.
 */
public class PopupMaterialLoader extends MaterialLoader {
    public PopupMaterialLoader(ConfigLogEvent placementConfig, LoadImpl loadImpl, String placementId, int floorIndex) {
        super(placementConfig, loadImpl, placementId, floorIndex);
    }

    @Override
    public int getMaxMaterialCount() {
        return 1;
    }

    @Override
    CacheItem createMaterial(MaterialImpl material) {
        // MaterialImpl.onShown records the impression under these values; if loaderType is left
        // null, it records nothing and sends no report.
        material.impressionKey = getCacheKey();
        material.loaderType = getLoaderType();
        material.placement = getPlacement();
        // The cache item takes the start time of the request that produced the material.
        return new CacheItem(material, requestStartTime);
    }
}
