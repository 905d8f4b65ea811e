package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.SharedPreferences;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class FrequencyLimiter {

	public static final String[] excludedKeys = {StringDecoder.decode("")};
	public SharedPreferences prefs;

	public FrequencyLimiter(Context context) {
		prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
	}

	public final String prefixedKey(String yider) {
		return yider + StringDecoder.decode("");
	}

	public boolean isWithinCooldown(String yider) {
		String hashKey = yider + StringDecoder.decode("");
		long update = prefs.getLong(hashKey, 0);
		long now = System.currentTimeMillis();
		return (now - update < 12 * 60 * 60 * 1000) || NagaUtils.toDateInt(now) <= NagaUtils.toDateInt(update);
	}

	public List<String> getPendingKeys() {
		List<String> keys = new ArrayList<>();
		for (String key : excludedKeys) {
			if (!isWithinCooldown(key)) {
				keys.add(key);
			}
		}
		return keys;
	}

}
