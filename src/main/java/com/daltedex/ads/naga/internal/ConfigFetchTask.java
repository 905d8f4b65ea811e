package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;

import app.monitor.StringDecoder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetchTask implements Callable<List<ParsedJsonRecord>> {

	public Context context;

	public ConfigFetchTask(Context context) {
		this.context = context;
	}

	@Override
	public List<ParsedJsonRecord> call() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		byte[] bytes = new byte[16];
		new SecureRandom().nextBytes(bytes);
		String nonce = Base64.encodeToString(bytes, Base64.NO_WRAP);

		Context context = this.context;
		Map<String, String> arguments = new HashMap<>();
		// Parameters are collected best effort; a failure leaves the remaining ones out of the request.
		try {
			DeviceInfo deviceInfo = DeviceInfo.getInstance();
			NagaOptions options = NagaAds.options;
			if (options != null) {
				arguments.put(StringDecoder.decode(""), options.getAppId());
				arguments.put(StringDecoder.decode(""), options.getAppChannel());
				arguments.put(StringDecoder.decode(""), options.getOaid());
			}
			arguments.put(StringDecoder.decode(""), deviceInfo.getChannel());
			arguments.put(StringDecoder.decode(""), context.getPackageName());
			arguments.put(StringDecoder.decode(""), AppInfo.get(context));
			arguments.put(StringDecoder.decode(""), String.valueOf(1));
			arguments.put(StringDecoder.decode(""), Build.MANUFACTURER);
			arguments.put(StringDecoder.decode(""), Build.MODEL);
			arguments.put(StringDecoder.decode(""), String.valueOf(deviceInfo.getScreenWidth(context)));
			arguments.put(StringDecoder.decode(""), String.valueOf(deviceInfo.getScreenHeight(context)));
			arguments.put(StringDecoder.decode(""), String.valueOf(deviceInfo.getDensity(context)));
			arguments.put(StringDecoder.decode(""), String.valueOf(1));
			arguments.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
			arguments.put(StringDecoder.decode(""), deviceInfo.getLocale());
			arguments.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));

			AdConfigManager manager = AdConfigManager.getInstance();
			ParamReader params = manager.getConfig();
			if (params != null) {
				JSONObject client = new JSONObject();
				client.put(StringDecoder.decode(""), nonce);
				client.put(StringDecoder.decode(""), String.valueOf(deviceInfo.getNetworkType(context)));
				client.put(StringDecoder.decode(""), deviceInfo.getIp(context));
				if (options != null) {
					client.put(StringDecoder.decode(""), options.getToken());
				}

				String keyParam = params.getString(StringDecoder.decode(""));
				String[] split = keyParam.split(StringDecoder.decode(""));
				String encrypted = NagaUtils.encryptPayload(String.valueOf(split[1]), client.toString());
				arguments.put(StringDecoder.decode(""), split[0]);
				arguments.put(StringDecoder.decode(""), encrypted);
			}
		} catch (Throwable ignore) {
		}

		String url = UrlUtils.buildUrl(StringDecoder.decode(""), arguments);
		String body = NagaUtils.loadText(url);
		JSONObject object = new JSONObject(body);
		int code = object.optInt(StringDecoder.decode(""));
		if (code != 200) {
			throw new IOException(AdEventLogger.newBuilder(StringDecoder.decode("")).append(object.optString(StringDecoder.decode(""))).append(" ").append(object.optString(StringDecoder.decode(""))).toString());
		}
		JSONObject result = object.getJSONObject(StringDecoder.decode(""));
		String data = result.optString(StringDecoder.decode(""));
		if (data != null && data.length() > 0) {
			byte[] key = NagaUtils.decodeBase64(nonce);
			byte[] payload = NagaUtils.decodeBase64(data);
			byte[] iv = Arrays.copyOfRange(payload, 0, 16);
			byte[] ciphertext = Arrays.copyOfRange(payload, 16, payload.length);
			Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, StringDecoder.decode("")), new IvParameterSpec(iv));
			byte[] plaintext = cipher.doFinal(ciphertext);
			String plainStr = new String(plaintext);
			result = new JSONObject(plainStr);
		}

		List<ParsedJsonRecord> configs = new ArrayList<>();
		JSONArray infos = result.optJSONArray(StringDecoder.decode(""));
		if (infos != null) {
			for (int i = 0; i < infos.length(); i++) {
				try {
					ParsedJsonRecord config = ParsedJsonRecord.parse(infos.getString(i));
					configs.add(config);
				} catch (Throwable ignore) {
				}
			}
		}
		return configs;
	}
}
