/*
 * Builds one ad request for a slot. The constructor fixes the context, activity and slot type, and
 * takes the ad type from the slot. The setters fill the query fields, and getRequestUrl joins them
 * with the slot's extra parameters onto serverUrl, which subclasses set. AdRequestData travels
 * beside the request: the placement id is copied into it, but its product type stays the one taken
 * from the slot.
 */
package com.baidu.mobads.vo;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.util.HashMap;

/** One ad request of a product: the server address, the slot's parameters and its product data. */
public class AdRequest implements IXAdRequestInfo {
    protected final Context context;
    protected final Activity activity;
    protected final IXAdConstants4PDK.SlotType slotType;
    /**
     * Taken from the facade when the request is built; the URL is made with it.
     */
    protected final IXAdURIUitls uriUtils = XAdSDKFoundationFacade.getInstance().getURIUitls();
    protected String serverUrl;
    private final AdRequestData requestData;
    private String apId;
    private String adType;
    private String supportedActionTypes;
    /**
     * Kept for callers only; getRequestUrl does not send it.
     */
    private boolean adClickEnabled;
    private int width;
    private int height;
    private int apt;
    private int requestFlag;
    private int supportedCreativeTypes;
    private int requestMode;

    public AdRequest(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType) {
        this.context = context;
        this.activity = activity;
        this.slotType = slotType;
        // setAdType later changes the "at" parameter, but the request data keeps this first value
        // as its product type.
        this.adType = slotType.getValue();
        this.requestData = new AdRequestData(adType);
    }

    /** The slot's own query parameters, beside the common ones. */
    public HashMap<String, String> getExtraParams() {
        // Empty by default; subclasses override it to add their slot's keys.
        return new HashMap<>();
    }

    /** The server address with the common and the slot's parameters. */
    public String getRequestUrl() {
        HashMap<String, String> params = new HashMap<>();
        params.put("apid", apId);
        params.put("at", adType);
        params.put("w", String.valueOf(width));
        params.put("h", String.valueOf(height));
        params.put("apt", String.valueOf(apt));
        params.put("flag", String.valueOf(requestFlag));
        params.put("ct", String.valueOf(supportedCreativeTypes));
        params.put("act", supportedActionTypes);
        params.put("mode", String.valueOf(requestMode));
        // Added after the common keys, so an extra key with the same name replaces the common
        // value.
        params.putAll(getExtraParams());
        // Drops unset strings, e.g. no apid or act means no such key; the int fields are always
        // sent, "0" when unset.
        params.values().removeIf(java.util.Objects::isNull);
        return uriUtils.addParameters(serverUrl, params);
    }

    public AdRequestData getRequestData() {
        return requestData;
    }

    @Override
    public String getApid() {
        return apId;
    }

    public void setAdPlaceId(String apId) {
        this.apId = apId;
        // Copied so that reports built from the request data carry the same placement id; setting
        // it any other way leaves the two apart.
        requestData.setAdPlacementId(apId);
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setSupportedActionTypes(String supportedActionTypes) {
        this.supportedActionTypes = supportedActionTypes;
    }

    public void setAdClickEnabled(boolean adClickEnabled) {
        this.adClickEnabled = adClickEnabled;
    }

    public boolean isAdClickEnabled() {
        return adClickEnabled;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getApt() {
        return apt;
    }

    public void setApt(int apt) {
        this.apt = apt;
    }

    public void setRequestFlag(int requestFlag) {
        this.requestFlag = requestFlag;
    }

    public void setSupportedCreativeTypes(int supportedCreativeTypes) {
        this.supportedCreativeTypes = supportedCreativeTypes;
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }
}
