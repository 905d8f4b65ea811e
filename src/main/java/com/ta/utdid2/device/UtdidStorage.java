package com.ta.utdid2.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import android.util.Base64;
import com.ta.utdid2.util.ByteUtils;
import com.ta.utdid2.util.DeviceIdUtils;
import com.ta.utdid2.util.StringUtils2;
import com.ta.utdid2.prefs.DualPreferences;

import app.monitor.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UtdidStorage {
	private static final Object lock = new Object();

	private static UtdidStorage instance = null;

	private static final String storagePath = new StringBuilder(StringDecoder.decode(""))
			.append(File.separator).append(StringDecoder.decode("")).toString();

	private Context mContext = null;

	private String cachedUtdid = null;

	private UtdidCipher codec = null;

	private String cacheKey = StringDecoder.decode("");

	private String settingsKey = StringDecoder.decode("");

	private DualPreferences cacheStore = null;

	private DualPreferences fileStore = null;

	// values matching this pattern are not accepted as a utdid
	private Pattern invalidPattern = Pattern.compile(StringDecoder.decode(""));

	public static UtdidStorage getInstance(Context context) {
		if (null != context) {
			if (null == instance) {
				synchronized (lock) {
					if (null == instance) {
						instance = new UtdidStorage(context);
						instance.cleanupLegacy();
					}
				}
			}
		}
		return instance;
	}

	public UtdidStorage(Context context) {
		mContext = context;

		fileStore = new DualPreferences(mContext, storagePath,
				StringDecoder.decode(""), false, true);

		cacheStore = new DualPreferences(mContext, StringDecoder.decode(""),
				StringDecoder.decode(""), false, true);

		codec = new UtdidCipher();

		cacheKey = String.format(StringDecoder.decode(""), StringUtils2.stringHash(cacheKey));
		settingsKey = String.format(StringDecoder.decode(""), StringUtils2.stringHash(settingsKey));
	}

	private void cleanupLegacy() {
		if (fileStore != null) {
			String file = fileStore.getString(StringDecoder.decode(""));
			if (StringUtils2.isEmpty(file)) {
				file = fileStore.getString(StringDecoder.decode(""));
				if (!StringUtils2.isEmpty(file)) {
					saveToFile(file);
				}
			}

			boolean found = false;
			file = fileStore.getString(StringDecoder.decode(""));
			if (!StringUtils2.isEmpty(file)) {
				fileStore.remove(StringDecoder.decode(""));
				found = true;
			}

			file = fileStore.getString(StringDecoder.decode(""));
			if (!StringUtils2.isEmpty(file)) {
				fileStore.remove(StringDecoder.decode(""));
				found = true;
			}

			file = fileStore.getString(StringDecoder.decode(""));
			if (!StringUtils2.isEmpty(file)) {
				fileStore.remove(StringDecoder.decode(""));
				found = true;
			}

			if (found) {
				fileStore.commit();
			}
		}
	}

	private void saveToFile(String value) {
		if (isValid(value)) {
			if (value.endsWith("\n")) {
				value = value.substring(0, value.length() - 1);
			}
			if (value.length() == 24) {
				if (fileStore != null) {
					fileStore.putString(StringDecoder.decode(""), value);
					fileStore.commit();
				}
			}
		}
	}

	private void saveToCache(String utdid) {
		if (utdid != null) {
			if (cacheStore != null && !utdid.equals(cacheStore.getString(cacheKey))) {
				cacheStore.putString(cacheKey, utdid);
				cacheStore.commit();
			}
		}
	}

	private void saveToSettings(String utdid) {
		if (PackageManager.PERMISSION_GRANTED == mContext.checkCallingOrSelfPermission(StringDecoder.decode(""))) {
			if (isValid(utdid)) {
				if (utdid.endsWith("\n")) {
					utdid = utdid.substring(0, utdid.length() - 1);
				}
				if (24 == utdid.length()) {
					String data = null;
					try {
						data = Settings.System.getString(mContext.getContentResolver(), StringDecoder.decode(""));
					} catch (Exception e) {

					}
					if (!isValid(data)) {
						try {
							Settings.System.putString(mContext.getContentResolver(), StringDecoder.decode(""), utdid);
						} catch (Exception error) {

						}
					}
				}
			}
		}
	}

	private void saveToSystem(String data) {
		String cachedData = null;
		try {
			cachedData = Settings.System.getString(mContext.getContentResolver(), StringDecoder.decode(""));
		} catch (Exception e) {
		}

		if (!data.equals(cachedData)) {
			try {
				Settings.System.putString(mContext.getContentResolver(), StringDecoder.decode(""), data);
			} catch (Exception e) {
			}
		}
	}

	private void saveToSystemIfPermitted(String data) {
		if (PackageManager.PERMISSION_GRANTED == mContext
				.checkCallingOrSelfPermission(StringDecoder.decode("")) && data != null) {
			saveToSystem(data);
		}
	}

	private String loadFromFile() {
		String data = null;
		if (fileStore != null) {
			data = fileStore.getString(StringDecoder.decode(""));
			if (!StringUtils2.isEmpty(data)) {
				if (null != codec.encrypt(data)) {
					return data;
				}
			}
		}
		return null;
	}

	private boolean isValid(String text) {
		if (text != null) {
			if (text.endsWith("\n")) {
				text = text.substring(0, text.length() - 1);
			}
			if (24 == text.length() && !invalidPattern.matcher(text).find()) {
				return true;
			}
		}
		return false;
	}
	
	public synchronized String getValue() {
		if (cachedUtdid != null) {
			return cachedUtdid;
		}else{
			return getUtdid();
		}
	}

	/**
	 * Looks the utdid up in the system settings, the local file and the cache,
	 * in that order, and generates a new one when none of them holds a valid one.
	 */
	public synchronized String getUtdid() {
		String cachedData = "";
		try {
			cachedData = Settings.System.getString(mContext.getContentResolver(), StringDecoder.decode(""));
		} catch (Exception e) {

		}
		if (isValid(cachedData)) {
			return cachedData;
		}
		cachedData = null;
		String newUtdid = null;
		UtdidDecoder decoder = new UtdidDecoder();
		boolean cleared = false;
		try {
			cachedData = Settings.System.getString(mContext.getContentResolver(), StringDecoder.decode(""));
		} catch (Exception error) {

		}

		if (!StringUtils2.isEmpty(cachedData)) {

			newUtdid = decoder.decryptToString(cachedData);
			if (isValid(newUtdid)) {
				saveToSettings(newUtdid);
				return newUtdid;
			}

			newUtdid = decoder.decrypt(cachedData);
			if (isValid(newUtdid)) {
				newUtdid = codec.encrypt(newUtdid);
				if (!StringUtils2.isEmpty(newUtdid)) {
					saveToSystemIfPermitted(newUtdid);
					try {
						cachedData = Settings.System.getString(mContext.getContentResolver(), StringDecoder.decode(""));
					} catch (Exception e) {

					}
				}
			}

			newUtdid = codec.decrypt(cachedData);
			if (isValid(newUtdid)) {
				cachedUtdid = newUtdid;

				saveToFile(cachedUtdid);

				saveToCache(cachedData);

				saveToSettings(cachedUtdid);

				return cachedUtdid;
			}
		} else if (StringUtils2.isEmpty(cachedData)) {
			cleared = true;
		}

		newUtdid = loadFromFile();
		if (isValid(newUtdid)) {
			cachedData = codec.encrypt(newUtdid);

			if (cleared) {
				saveToSystemIfPermitted(cachedData);
			}
			saveToSettings(newUtdid);

			saveToCache(cachedData);

			cachedUtdid = newUtdid;

			return cachedUtdid;
		}


		cachedData = cacheStore.getString(cacheKey);
		if (!StringUtils2.isEmpty(cachedData)) {
			newUtdid = decoder.decrypt(cachedData);

			if (!isValid(newUtdid)) {
				newUtdid = codec.decrypt(cachedData);
			}

			if (isValid(newUtdid)) {
				cachedData = codec.encrypt(newUtdid);

				if (!StringUtils2.isEmpty(newUtdid)) {
					cachedUtdid = newUtdid;

					if (cleared) {
						saveToSystemIfPermitted(cachedData);
					}

					saveToFile(cachedUtdid);

					return cachedUtdid;
				}
			}
		}
		try {
			byte[] data = generateUtdid();
			if (null != data) {
				cachedUtdid = Base64.encodeToString(data, 2);

				saveToFile(cachedUtdid);

				cachedData = codec.encryptBytes(data);

				if (cachedData != null) {
					if (cleared) {
						saveToSystemIfPermitted(cachedData);
					}
					saveToCache(cachedData);
				}

				return cachedUtdid;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// layout: time in seconds, random int, two marker bytes, device id hash, signature hash
	private final byte[] generateUtdid() throws Exception {
		int pid = 3;
		int uid = 0;

		String data = null;

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int second = (int) (System.currentTimeMillis() / 1000);
		int rand = new Random().nextInt();

		byte[] dst = ByteUtils.getBytes(second);
		byte[] two = ByteUtils.getBytes(rand);

		byte[] three = new byte[] { (byte) pid };
		byte[] four = new byte[] { (byte) uid };

		output.write(dst, 0, 4);
		output.write(two, 0, 4);
		output.write(three, 0, three.length);
		output.write(four, 0, four.length);
		try {
			data = DeviceIdUtils.getDeviceId(mContext);
		} catch (Exception e) {
			data = new StringBuilder().append(new Random().nextInt()).toString();
		}
		dst = ByteUtils.getBytes(StringUtils2.stringHash(data));

		output.write(dst, 0, 4);

		String sign = sign(output.toByteArray());
		two = ByteUtils.getBytes(StringUtils2.stringHash(sign));
		output.write(two);

		byte[] out = output.toByteArray();

		return out;
	}

	private static String sign(byte[] context) throws Exception {
		String sk = StringDecoder.decode("");
		Mac hmac = Mac.getInstance(StringDecoder.decode(""));
		hmac.init(new SecretKeySpec(sk.getBytes(), hmac.getAlgorithm()));
		return Base64.encodeToString(
				hmac.doFinal(context), 2);
	}
}
