/*
 * Holds the product facts sent with reports: the product type fixed at construction, plus a
 * placement id, close-button flag and JSON attributes set later.
 */
package com.baidu.mobads.vo;

import com.baidu.mobads.interfaces.IXAdProdInfo;

import org.json.JSONObject;

/** What a request tells about its product (type, placement, custom attributes); reports carry it. */
public class AdRequestData implements IXAdProdInfo {
    private final String prodType;
    private String adPlacementId;
    private JSONObject attribute;
    private boolean closeButtonShown;

    public AdRequestData(String prodType) {
        this.prodType = prodType;
    }

    @Override
    public String getProdType() {
        return prodType;
    }

    @Override
    public String getAdPlacementId() {
        return adPlacementId;
    }

    /**
     * Package-private, so AdRequest.setAdPlaceId is the way to set it, keeping both copies equal.
     */
    void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }

    public void setCloseButtonShown(boolean closeButtonShown) {
        this.closeButtonShown = closeButtonShown;
    }

    public JSONObject getAttribute() {
        return attribute;
    }

    /**
     * The object is stored as given, so later changes to it show through getAttribute.
     */
    public void setAttribute(JSONObject attribute) {
        this.attribute = attribute;
    }
}
