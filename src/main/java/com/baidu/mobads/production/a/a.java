package com.baidu.mobads.production.a;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSize;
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
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.utils.AdWebViewFactory;
import com.baidu.mobads.vo.AdRequest;
import com.baidu.mobads.vo.AdRequestData;
import com.baidu.mobads.vo.AdResponseInfo;

import app.monitor.StringDecoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class a extends AdProduction implements IXNonLinearAdSlot {
    private c y;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.getRequestInfo();
    }

    public a(Context context, RelativeLayout adContainer, String id, boolean showCloseBtn) {
        super(context);
        this.setId(id);
        this.setActivity(context);
        this.setAdSlotBase(adContainer);
        this.slotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_BANNER;
        XAdSDKFoundationFacade.getInstance().getAdConstants();
        this.y = new c(this.getApplicationContext(), this.getActivity(), this.slotType);
        this.y.setApt(AdSize.Banner.getValue());
        this.y.setAdPlaceId(id);
        AdRequestData rs = this.y.getRequestData();
        rs.setCloseButtonShown(showCloseBtn);
        JSONObject attrs = rs.getAttribute();
        if (attrs == null) {
            attrs = new JSONObject();
        }

        try {
            attrs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
        }

        rs.setAttribute(attrs);
        this.registerPlaceId(id);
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
        try {
            AdWebViewFactory.create(this.getActivity(), this.getActivity().getBaseContext());
        } catch (Exception e) {
            HashMap<String, String> errorPair = new HashMap();
            errorPair.put(StringDecoder.decode(""), StringDecoder.decode(""));
            this.dispatchEvent(new AdEvent(StringDecoder.decode("")));
        } catch (Error e) {
            HashMap<String, String> errorPair = new HashMap();
            errorPair.put(StringDecoder.decode(""), StringDecoder.decode(""));
            this.dispatchEvent(new AdEvent(StringDecoder.decode("")));
        }

    }

    @Override
    public void doRequest(AdRequest rs) {
        this.currentRequest = rs;
        this.prepareRequest();
        this.handleRequestResult(null, null, 5000);
    }

    @Override
    public void handleRequestResult(AdEventInfo ei, AdLoadCallback adLoadCallback, int reqId) {
        String adInstanceInfo = StringDecoder.decode("") + this.y
                .getRequestUrl() + StringDecoder.decode("")
                + IXAdInstanceInfo.CreativeType.HTML.getValue() + StringDecoder.decode("");

        try {
            AdResponseInfo adInstanceimpl = new AdResponseInfo(adInstanceInfo);
            this.setAdResponseInfo(adInstanceimpl);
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
    public void runInBackground() {
        (new Thread(new b(this))).start();
    }

    @Override
    public void onAdStopped(IXAdContainer container, HashMap<String, Object> adInfo) {
        super.handleAdStopped();
        this.dispatchEvent(new AdEvent(StringDecoder.decode("")));
    }
}
