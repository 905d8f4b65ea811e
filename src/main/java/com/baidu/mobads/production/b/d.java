package com.baidu.mobads.production.b;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class d extends com.baidu.mobads.vo.d {
    public d(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType, String appSid, String builtInTestAppSid) {
        super(context, activity, slotType);
        this.b_3 = (new c(context.getApplicationContext(), builtInTestAppSid, appSid)).a();
    }

    public d(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType, String appSid, int builtInTestAppSid) {
        super(context, activity, slotType);
        this.b_3 = (new c(context.getApplicationContext(), builtInTestAppSid, appSid)).a();
    }

    @Override
    public HashMap<String, String> a() {
        return new HashMap();
    }

    public String c() {
        return this.b_3;
    }

    @Override
    public String b() {
        return StringDecoder.decode("");
    }
}
