package com.baidu.mobads.production.jssdk;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.vo.AdRequest;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class JsSdkRequestInfo extends AdRequest {

    public JsSdkRequestInfo(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType) {
        super(context, activity, slotType);
        this.serverUrl = uriUtils.replaceURLWithSupportProtocol(
                StringDecoder.decode(""));

    }

    @Override
    public HashMap<String, String> getExtraParams() {
        HashMap<String, String> adSlotParams = new HashMap<>();

        return adSlotParams;
    }

    @Override
    public String getRequestUrl() {
        return StringDecoder.decode("");
    }

}
