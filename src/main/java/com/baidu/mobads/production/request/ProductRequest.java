package com.baidu.mobads.production.request;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdProd;
import com.baidu.mobads.vo.AdRequest;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class ProductRequest extends AdRequest {

    protected IXAdProd prod;

    public ProductRequest(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType,
                          IXAdProd prod) {
        super(context, activity, slotType);
        serverUrl = uriUtils.replaceURLWithSupportProtocol(
            StringDecoder.decode(""));
        this.prod = prod;
    }

    @Override
    public HashMap<String, String> getExtraParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.decode(""),
            StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""),
            StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        if (prod.getProdBase() == null
            && getApt() != AdSize.PrerollVideoNative.getValue()) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return map;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl();
    }
}
