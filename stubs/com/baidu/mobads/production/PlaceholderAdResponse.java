/*
 * Acts as both the response and its only ad instance, returning itself; the slot gives the id and
 * title, the source the query key, and other getters fixed values.
 */
package com.baidu.mobads.production;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdProdInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;

import org.json.JSONObject;

/** Stand-in for the Baidu ad server's answer: one placeholder HTML ad titled with the slot's name. */
public class PlaceholderAdResponse implements IXAdResponseInfo, IXAdInstanceInfo {
    private final String slot;
    private final String source;

    public PlaceholderAdResponse(String slot, String source) {
        this.slot = slot;
        this.source = source;
    }

    @Override
    public IXAdInstanceInfo getPrimaryAdInstanceInfo() {
        return this;
    }

    @Override
    public String getAdId() {
        return slot;
    }

    @Override
    public String getQueryKey() {
        return source;
    }

    @Override
    public String getTitle() {
        return "Ad: " + slot;
    }

    @Override
    public String getAppPackageName() {
        return null;
    }

    @Override
    public boolean isAutoOpen() {
        return false;
    }

    @Override
    public int getActionType() {
        return 0;
    }

    @Override
    public JSONObject getOriginJsonObject() {
        return new JSONObject();
    }

    @Override
    public CreativeType getCreativeType() {
        return CreativeType.HTML;
    }

    @Override
    public String getMainPictureUrl() {
        return null;
    }

    @Override
    public IXAdProdInfo getProdInfo() {
        return null;
    }

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return null;
    }
}
