package com.baidu.mobads.vo;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad answer a product builds itself (JSON); its ads are read by the plugin container, none on this side. */
public class AdResponseInfo implements IXAdResponseInfo {
    private final JSONObject content;

    public AdResponseInfo(String content) throws JSONException {
        this.content = new JSONObject(content);
    }

    @Override
    public IXAdInstanceInfo getPrimaryAdInstanceInfo() {
        return null;
    }
}
