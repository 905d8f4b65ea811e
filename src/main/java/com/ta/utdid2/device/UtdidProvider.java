package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.util.DeviceIdUtils;
import com.ta.utdid2.util.StringUtils2;

import app.monitor.StringDecoder;

import java.util.zip.Adler32;

public class UtdidProvider {

	private static UtdidInfo cachedInfo;
	static String secretKey= StringDecoder.decode("");
	static final Object lock = new Object();

	static long computeChecksum(UtdidInfo info) {
		long checksum = 0;
		if (info != null) {
			String content = String.format(
					StringDecoder.decode(""), info.getUtdid(), info.getDeviceId(), info.getCreateTimestamp(),
					info.getImsi(), info.getImei());
			if (!StringUtils2.isEmpty(content)) {
				Adler32 adler32 = new Adler32();
				adler32.reset();
				adler32.update(content.getBytes());
				checksum = adler32.getValue();
			}
		}
		return checksum;
	}

	private static UtdidInfo createInfo(Context context) {
		if (null != context) {
			new UtdidInfo();
			synchronized (lock) {
				String value = UtdidStorage.getInstance(context).getValue();
				if (!StringUtils2.isEmpty(value)) {
					if (value.endsWith("\n")) {
						value = value.substring(0, value.length() - 1);
					}
					UtdidInfo info = new UtdidInfo();
					long now = System.currentTimeMillis();
					String imei = DeviceIdUtils.getDeviceId(context);
					String imsi = DeviceIdUtils.getSubscriberId(context);
					info.setImei(imei);
					info.setDeviceId(imei);
					info.setCreateTimestamp(now);
					info.setImsi(imsi);
					info.setUtdid(value);
					long checksum = computeChecksum(info);
					info.setCheckSum(checksum);
					return info;
				}
			}
		}
		return null;
	}

	public static synchronized UtdidInfo getInfo(Context context) {
		if (cachedInfo != null) {
			return cachedInfo;
		}
		if (null != context) {
			cachedInfo = createInfo(context);
			return cachedInfo;
		}
		return null;
	}
}
