package com.baidu.mobads.production.b;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.production.b_2;
import com.baidu.mobads.production.u;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class b extends b_2 implements IXNonLinearAdSlot {
    private d y;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.a();
    }

    public b(Context context, RelativeLayout adContainer, String appSid, String builtInTestAppSid) {
        super(context);
        this.setActivity(context);
        this.setAdSlotBase(adContainer);
        this.o = IXAdConstants4PDK.SlotType.SLOT_TYPE_CPU;
        this.y = new d(this.getApplicationContext(), this.getActivity(), this.o, appSid, builtInTestAppSid);
    }

    public b(Context context, RelativeLayout adContainer, String appSid, int builtInTestAppSid) {
        super(context);
        this.setActivity(context);
        this.setAdSlotBase(adContainer);
        this.o = IXAdConstants4PDK.SlotType.SLOT_TYPE_CPU;
        this.y = new d(this.getApplicationContext(), this.getActivity(), this.o, appSid, builtInTestAppSid);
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
    }

    @Override
    public void b(com.baidu.mobads.vo.d rs) {
        this.k = rs;
        this.m();
        this.a(null, null, 5000);
    }

    @Override
    public void a(com.baidu.mobads.openad.d.b ei, u adLoadCallback, int reqId) {
        String adResponseInfo = StringDecoder.decode("") + this.y.c() + StringDecoder.decode("")
                + IXAdInstanceInfo.CreativeType.HTML.getValue() + StringDecoder.decode("");

        try {
            com.baidu.mobads.vo.c adResponse = new com.baidu.mobads.vo.c(adResponseInfo);
            this.setAdResponseInfo(adResponse);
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
    public void e(IXAdContainer container, HashMap<String, Object> adInfo) {
        super.r();
        this.dispatchEvent(new com.baidu.mobads.e.a(StringDecoder.decode("")));
    }
}
