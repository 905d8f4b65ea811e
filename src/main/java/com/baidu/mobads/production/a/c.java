package com.baidu.mobads.production.a;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.vo.AdRequest;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class c extends AdRequest {
    public c(Context appContext, Activity activityContext, IXAdConstants4PDK.SlotType slotType) {
        super(appContext, activityContext, slotType);
        this.serverUrl = uriUtils.replaceURLWithSupportProtocol(StringDecoder.decode(""));
    }

    @Override
    public HashMap<String, String> getExtraParams() {
        return new HashMap<String, String>();
    }

    @Override
    public String getRequestUrl() {
        return StringDecoder.decode("");
    }
}
