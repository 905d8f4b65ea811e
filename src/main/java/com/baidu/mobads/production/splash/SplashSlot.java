package com.baidu.mobads.production.splash;

import android.content.Context;
import android.os.Build;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.production.DexLoaderFactory;
import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.vo.AdRequest;

import dalvik.system.DexClassLoader;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class SplashSlot extends AdRequest {
	IXAdConstants adConstants = XAdSDKFoundationFacade.getInstance()
			.getAdConstants();

	public SplashSlot(Context context, IXAdConstants4PDK.SlotType type) {
		super(context, null, type);
		this.serverUrl = uriUtils.replaceURLWithSupportProtocol(StringDecoder.decode(""));
		this.setRequestFlag(1);
		this.setSupportedCreativeTypes(adConstants.getAdCreativeTypeImage() + adConstants.getAdCreativeTypeVideo() + adConstants.getAdCreativeTypeRichmedia());
		this.setApt(8);
		this.setRequestMode(0);
	}

	@Override
	public HashMap<String, String> getExtraParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(StringDecoder.decode(""), StringDecoder.decode(""));
		if (this.isDexSupported()) {
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
		} else {
			params.put(StringDecoder.decode(""), StringDecoder.decode(""));
		}
		return params;
	}
	
	@Override
	public String getRequestUrl() {
        return super.getRequestUrl();
	}

    private boolean isDexSupported() {
	    if (!SplashAd.getPreloadEnabled()) {
	        return false;
	    }
	    try {
	    	DexClassLoader dexCl = DexLoaderFactory.getDexClassLoader(context);
	    	Class.forName(StringDecoder.decode(""), false, dexCl);
	    	Class.forName(StringDecoder.decode(""), false, dexCl);
	    	Class.forName(StringDecoder.decode(""), false, dexCl);
	    	return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	    } catch (Exception e) {
	        // Fatal Error. Just To track.
	        AdLogger.getInstance().d(e);
	    }
	    return false;
	}

}
