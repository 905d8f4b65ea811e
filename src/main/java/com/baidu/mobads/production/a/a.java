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
import com.baidu.mobads.production.b_2;
import com.baidu.mobads.production.u;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.utils.d;

import app.monitor.StringDecoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class a extends b_2 implements IXNonLinearAdSlot {
    private c y;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.a();
    }

    public a(Context context, RelativeLayout adContainer, String id, boolean showCloseBtn) {
        super(context);
        this.setId(id);
        this.setActivity(context);
        this.setAdSlotBase(adContainer);
        this.o = IXAdConstants4PDK.SlotType.SLOT_TYPE_BANNER;
        XAdSDKFoundationFacade.getInstance().getAdConstants();
        this.y = new c(this.getApplicationContext(), this.getActivity(), this.o);
        this.y.f(AdSize.Banner.getValue());
        this.y.d(id);
        com.baidu.mobads.vo.b rs = (com.baidu.mobads.vo.b) this.y.d();
        rs.a(showCloseBtn);
        JSONObject attrs = rs.getAttribute();
        if (attrs == null) {
            attrs = new JSONObject();
        }

        try {
            attrs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
        }

        rs.a(attrs);
        this.f(id);
    }

    @Override
    public void c() {
        this.load();
    }

    @Override
    public void d() {
        this.m = 10000;
    }

    @Override
    public void request() {
        this.a(this.y);
        try {
            d.a(this.getActivity(), this.getActivity().getBaseContext());
        } catch (Exception e) {
            HashMap<String, String> errorPair = new HashMap();
            errorPair.put(StringDecoder.decode(""), StringDecoder.decode(""));
            this.dispatchEvent(new com.baidu.mobads.e.a(StringDecoder.decode("")));
        } catch (Error e) {
            HashMap<String, String> errorPair = new HashMap();
            errorPair.put(StringDecoder.decode(""), StringDecoder.decode(""));
            this.dispatchEvent(new com.baidu.mobads.e.a(StringDecoder.decode("")));
        }

    }

    @Override
    public void b(com.baidu.mobads.vo.d rs) {
        this.k = rs;
        this.m();
        this.a(null, null, 5000);
    }

    @Override
    public void a(com.baidu.mobads.openad.d.b ei, u adLoadCallback, int reqId) {
        String adInstanceInfo = StringDecoder.decode("") + this.y
                .b() + StringDecoder.decode("")
                + IXAdInstanceInfo.CreativeType.HTML.getValue() + StringDecoder.decode("");

        try {
            com.baidu.mobads.vo.c adInstanceimpl = new com.baidu.mobads.vo.c(adInstanceInfo);
            this.setAdResponseInfo(adInstanceimpl);
        } catch (Exception e) {
        }

        this.b(StringDecoder.decode(""));
    }

    @Override
    public void a(IXAdContainer container, HashMap<String, Object> adInfo) {
        this.start();
    }

    @Override
    public void b(IXAdContainer container, HashMap<String, Object> adInfo) {
    }

    @Override
    public void b(IXAdResponseInfo responseInfo) {
    }

    public com.baidu.mobads.vo.d a() {
        return this.y;
    }

    @Override
    public void g() {
        (new Thread(new b(this))).start();
    }

    @Override
    public void e(IXAdContainer container, HashMap<String, Object> adInfo) {
        super.r();
        this.dispatchEvent(new com.baidu.mobads.e.a(StringDecoder.decode("")));
    }
}
