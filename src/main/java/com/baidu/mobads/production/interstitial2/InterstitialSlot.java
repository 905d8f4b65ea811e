package com.baidu.mobads.production.interstitial2;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.vo.AdRequest;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class InterstitialSlot extends AdRequest {
	
    private Boolean dexEnabled;

	public InterstitialSlot(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType, Boolean dexEnabled) {
		super(context, activity, slotType);
		this.dexEnabled = dexEnabled;

		// switch the server URL when enabled
		if (this.getDexEnabled()) {
			serverUrl = uriUtils.replaceURLWithSupportProtocol(StringDecoder.decode(""));
		}
	}
	
    public Boolean getDexEnabled() {
    	return dexEnabled;
    }

	@Override
	public HashMap<String, String> getExtraParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(StringDecoder.decode(""), StringDecoder.decode(""));
		return map;
	}
	
	@Override
	public String getRequestUrl() {
        if (this.getDexEnabled()) {
        	return super.getRequestUrl();
        } else {
        	return StringDecoder.decode("");
        }
	}
}
