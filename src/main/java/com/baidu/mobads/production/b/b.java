package com.baidu.mobads.production.b;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.openad.event.AdEvent;
import com.baidu.mobads.openad.request.AdEventInfo;
import com.baidu.mobads.production.AdLoadCallback;
import com.baidu.mobads.production.AdProduction;
import com.baidu.mobads.vo.AdRequest;
import com.baidu.mobads.vo.AdResponseInfo;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class b extends AdProduction implements IXNonLinearAdSlot {
    private d y;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.getRequestInfo();
    }

    public b(Context context, RelativeLayout adContainer, String appSid, String builtInTestAppSid) {
        super(context);
        this.setActivity(context);
        this.setAdSlotBase(adContainer);
        this.slotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_CPU;
        this.y = new d(this.getApplicationContext(), this.getActivity(), this.slotType, appSid, builtInTestAppSid);
    }

    public b(Context context, RelativeLayout adContainer, String appSid, int builtInTestAppSid) {
        super(context);
        this.setActivity(context);
        this.setAdSlotBase(adContainer);
        this.slotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_CPU;
        this.y = new d(this.getApplicationContext(), this.getActivity(), this.slotType, appSid, builtInTestAppSid);
    }

    @Override
    public void triggerLoad() {
        this.load();
    }

    @Override
    public void initTimeout() {
        this.timeoutMillis = 10000;
    }

    @Override
    public void request() {
        this.requestAd(this.y);
    }

    @Override
    public void doRequest(AdRequest rs) {
        this.currentRequest = rs;
        this.prepareRequest();
        this.handleRequestResult(null, null, 5000);
    }

    @Override
    public void handleRequestResult(AdEventInfo ei, AdLoadCallback adLoadCallback, int reqId) {
        String adResponseInfo = StringDecoder.decode("") + this.y.c() + StringDecoder.decode("")
                + IXAdInstanceInfo.CreativeType.HTML.getValue() + StringDecoder.decode("");

        try {
            AdResponseInfo adResponse = new AdResponseInfo(adResponseInfo);
            this.setAdResponseInfo(adResponse);
        } catch (Exception e) {
        }

        this.handleError(StringDecoder.decode(""));
    }

    @Override
    public void onAdLoaded(IXAdContainer container, HashMap<String, Object> adInfo) {
        this.start();
    }

    @Override
    public void onAdStarted(IXAdContainer container, HashMap<String, Object> adInfo) {
    }

    @Override
    public void handleResponse(IXAdResponseInfo responseInfo) {
    }

    public AdRequest getRequestInfo() {
        return this.y;
    }

    @Override
    public void onAdStopped(IXAdContainer container, HashMap<String, Object> adInfo) {
        super.handleAdStopped();
        this.dispatchEvent(new AdEvent(StringDecoder.decode("")));
    }
}
