package com.baidu.mobads.production.interstitial;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.vo.AdRequest;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class InterstitialRequestInfo extends AdRequest {

    private Boolean videoEnabled;

    public InterstitialRequestInfo(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType,
                                   Boolean isNeedVideo) {
        super(context, activity, slotType);
        this.videoEnabled = isNeedVideo;
        if (this.getVideoEnabled()) {
            this.serverUrl = uriUtils
                    .replaceURLWithSupportProtocol(StringDecoder.decode(""));
        }
    }

    public Boolean getVideoEnabled() {
        return this.videoEnabled;
    }

    @Override
    public HashMap<String, String> getExtraParams() {
        HashMap<String, String> adSlotParams = new HashMap<>();
        adSlotParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return adSlotParams;
    }

    @Override
    public String getRequestUrl() {
        if (this.getVideoEnabled()) {
            return super.getRequestUrl();
        } else {
            return StringDecoder.decode("");
        }
    }

}
