/*
 * Base of every platform-side loader. The mediation sets a listener and per-request values such as
 * search id and line item ids, then calls requestMediation, and the subclass reports results to
 * that listener. Timeout, eCPM support, SSP id, looper and load conditions are defaults that
 * subclasses override.
 */
package com.eldedor.android.mediation.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Map;

/**
 * The platform side of a loader: asks one network for materials of one placement and reports to
 * its listener.
 */
public abstract class LoadImpl {
    /**
     * Returned by getMaxTimeOutTime: 15 seconds.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 15_000L;

    protected final IMaterialLoaderType loaderType;
    protected final String placement;
    /**
     * Must be set before requestMediation; the bd MaterialLoader calls it without a null check.
     */
    protected ILoadImplListener listener;
    protected String searchId;
    protected boolean choicePlacement;
    protected int templateSize;
    protected String currentLineItemId;
    protected String[] groupLineItemIds;

    protected LoadImpl(IMaterialLoaderType loaderType, String placement) {
        this.loaderType = loaderType;
        this.placement = placement;
    }

    public abstract void requestMediation(Context context, int count, boolean forceLoad, Map<String, Object> extras);

    public void setLoadImplListener(ILoadImplListener listener) {
        this.listener = listener;
    }

    public IMaterialLoaderType getLoaderType() {
        return loaderType;
    }

    /**
     * False unless overridden; the bd MaterialLoader returns true.
     */
    public boolean supportEcpmUpdate() {
        return false;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setChoicePlacement(boolean choicePlacement) {
        this.choicePlacement = choicePlacement;
    }

    public void setTemplateSize(int templateSize) {
        this.templateSize = templateSize;
    }

    public void setCurrentLineItemId(String lineItemId) {
        this.currentLineItemId = lineItemId;
    }

    public void setGroupLineItemIds(String[] ids) {
        this.groupLineItemIds = ids;
    }

    /**
     * True by default; the limit is getMaxTimeOutTime, and onTimeOut does nothing unless
     * overridden.
     */
    public boolean supportTimeOut() {
        return true;
    }

    public long getMaxTimeOutTime() {
        return DEFAULT_TIMEOUT_MILLIS;
    }

    public int getSSPId() {
        return 0;
    }

    /** Why the platform cannot load now, or null. */
    public String notMetCondition() {
        return null;
    }

    public void onTimeOut() {
    }

    /** The looper the loader's callbacks run on; null for the default one. */
    public Looper getLooper() {
        return null;
    }

    public void destroy() {
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, for
     * example the application context.
     */
    public void startCTAActivity(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
