/*
 * Wraps one material together with the time of the request that produced it, plus what was known
 * about that request: search id, load token, placement, loader type, request type, extras and
 * floor index. Expiry, destruction and line item id are passed through to the wrapped material.
 * The other values are plain storage, written through setters or directly through the public
 * fields.
 */
package com.eldedor.android.mediation.core;

import com.eldedor.android.mediation.api.MaterialRequestType;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.MaterialImpl;

import app.monitor.ExposureConfig;

import java.util.Map;

/**
 * A material in a loader's cache, with what the loader knew when it cached it.
 */
public class CacheItem {
    private final MaterialImpl material;
    /**
     * Fixed at construction; PopupMaterialLoader passes the loader's requestStartTime here.
     */
    private final long requestTime;
    private String searchId;
    private ExposureConfig loadToken;
    private String groupLineItemIds;
    /**
     * Public and not set by the constructor, so it stays 0 until whoever caches the item writes
     * it.
     */
    public long cacheTime;
    public String placement;
    public IMaterialLoaderType loaderType;
    public String requestId;
    public MaterialRequestType requestType;
    public Map<String, Object> extraParams;
    public Map<String, Object> requestExtras;
    public int floorIndex;

    public CacheItem(MaterialImpl material, long requestTime) {
        this.material = material;
        this.requestTime = requestTime;
    }

    public MaterialImpl getMaterial() {
        return material;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Decided by the material, which counts 30 minutes from its own creation, not from requestTime
     * or cacheTime.
     */
    public boolean isExpired() {
        return material.isExpired();
    }

    /**
     * Runs the material's destroy, which at least clears its click and close listeners; subclasses
     * such as InterstitialMaterial also release the SDK ad.
     */
    public void destroy() {
        material.destroy();
    }

    public String getLineItemId() {
        return material.getLineItemId();
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public ExposureConfig getLoadToken() {
        return loadToken;
    }

    public void setLoadToken(ExposureConfig loadToken) {
        this.loadToken = loadToken;
    }

    public void setGroupLineItemIds(String ids) {
        this.groupLineItemIds = ids;
    }
}
