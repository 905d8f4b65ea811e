package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.util.StringUtils2;

import app.monitor.StringDecoder;

public class UTDevice {
	/**
	 * Returns the utdid of the local device, or a fixed fallback value when
	 * none is available.
	 * 
	 * @param context
	 * @return the utdid
	 */
	public static String getUtdid(Context context) {
		UtdidInfo info = UtdidProvider.getInfo(context);
		if (null != info && !StringUtils2.isEmpty(info.getUtdid())) {
			return info.getUtdid();
		}
		return StringDecoder.decode("");
	}

	/**
	 * Looks the utdid of the local device up again, or returns a fixed
	 * fallback value when none is available.
	 * 
	 * @param context
	 * @return the utdid
	 */
	public static String getUtdidForUpdate(Context context) {
		String utdid = UtdidStorage.getInstance(context).getUtdid();
		if(null==utdid||StringUtils2.isEmpty(utdid)){
			return StringDecoder.decode("");
		}
		return utdid;
	}
}
