package com.baidu.mobads.production.a;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.vo.d;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class c extends d {
    public c(Context appContext, Activity activityContext, IXAdConstants4PDK.SlotType slotType) {
        super(appContext, activityContext, slotType);
        this.b_3 = i.replaceURLWithSupportProtocol(StringDecoder.decode(""));
    }

    @Override
    public HashMap<String, String> a() {
        return new HashMap<String, String>();
    }

    @Override
    public String b() {
        return StringDecoder.decode("");
    }
}
