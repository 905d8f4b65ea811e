package com.baidu.mobads.production.b;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.vo.AdRequest;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class d extends AdRequest {
    public d(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType, String appSid, String builtInTestAppSid) {
        super(context, activity, slotType);
        this.serverUrl = (new c(context.getApplicationContext(), builtInTestAppSid, appSid)).a();
    }

    public d(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType, String appSid, int builtInTestAppSid) {
        super(context, activity, slotType);
        this.serverUrl = (new c(context.getApplicationContext(), builtInTestAppSid, appSid)).a();
    }

    @Override
    public HashMap<String, String> getExtraParams() {
        return new HashMap();
    }

    public String c() {
        return this.serverUrl;
    }

    @Override
    public String getRequestUrl() {
        return StringDecoder.decode("");
    }
}
