package com.eldedor.android.mediation.sdk.config;

import android.os.Handler;
import android.text.TextUtils;

import com.daltedex.ezalter.EzalterClient;
import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.http.HttpCmd;
import com.eldedor.android.mediation.http.OkHttpProcessor;
import com.eldedor.android.mediation.sdk.ConfigLogEvent;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.utility.LogUtils;
import com.eldedor.android.mediation.utility.TimeUtil;

import app.monitor.StringDecoder;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionConfigManager {

	private IMaterialSettings settings;
	private ConcurrentHashMap<Integer, FunctionConfigImpl> cache = new ConcurrentHashMap<>();
	private RequestThrottle requestThrottle;

	public FunctionConfigManager(IMaterialSettings settings) {
		this.settings = settings;
		requestThrottle = new RequestThrottle(settings);
		new RequestScheduler(MediationManager.sHostContext, this);
	}

	private void recordError(int placementId, int error) {
		int times = settings.getFunctionConfigRequestTimes(placementId);
		times++;
		settings.setFunctionConfigRequestTimes(placementId, times);
		settings.setFunctionConfigErrorCode(placementId, error);
	}

	private void markUpdated(int placementId) {
		long localTime = TimeUtil.getLocalTime();
		settings.setFunctionConfigUpdateTime(placementId, localTime);
		settings.setFunctionConfigRequestTimes(placementId, 0);
	}

	public FunctionConfigImpl loadConfig(int placementId) {
		FunctionConfigImpl configFromCache = getConfig(placementId);
		long lastUpdateTime = settings.getFunctionConfigUpdateTime(placementId);
		long expireSeconds = configFromCache.cacheExpireSeconds;
		long localTime = TimeUtil.getLocalTime();
		if (localTime - lastUpdateTime < expireSeconds * 1000) {
			if (MediationManager.sDebugMode)
				LogUtils.logEvent(new ConfigLogEvent(placementId), StringDecoder.decode(""));
			return configFromCache;
		}

		if (!requestThrottle.shouldRequest(placementId)) {
			return configFromCache;
		}

		settings.setFunctionConfigLastRequestTime(placementId, localTime);
		FunctionConfigImpl configFromNet = new FunctionConfigImpl();
		configFromNet.functionConfig = configFromCache.functionConfig;
		configFromNet.referrer = configFromCache.referrer;
		configFromNet.version = configFromCache.version;
		configFromNet.configErrorCode = configFromCache.configErrorCode;
		HashMap<String, Object> paras = new HashMap<>();
		paras.put(StringDecoder.decode(""), placementId);

		if (!TextUtils.isEmpty(configFromCache.version)) {
			paras.put(StringDecoder.decode(""), configFromCache.version);
		}

		String id = DeviceInfoUtils.getIdentifier(MediationManager.sHostContext);
		if (!TextUtils.isEmpty(id)) {
			paras.put(StringDecoder.decode(""), id);
		}
		String imsi = DeviceInfoUtils.getImsi(MediationManager.sHostContext);
		String mcc = null;
		if (!TextUtils.isEmpty(imsi) && imsi.length() >= 5) {
			mcc = imsi.substring(0, 3);
			paras.put(StringDecoder.decode(""), mcc);
		}
		String montage = DeviceInfoUtils.getMontage(MediationManager.sHostContext);
		if (!TextUtils.isEmpty(montage)) {
			paras.put(StringDecoder.decode(""), montage);
		}
		paras.put(StringDecoder.decode(""), MediationManager.sUtility.getVersionCode());
		paras.put(StringDecoder.decode(""), MediationManager.sUtility.getCarrackVersionCode());
		paras.put(StringDecoder.decode(""), EzalterClient.ccc().ccc(StringDecoder.decode(""), ""));
		DeviceInfoUtils.appendCommonParams(MediationManager.sHostContext, paras);
		Response response = null;
		long start = System.currentTimeMillis();
		try {
			response = doRequest(paras);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long responseTime = System.currentTimeMillis() - start;
		int code = 0;
		int errorCode = 0;
		if (response == null) {
			configFromNet.configErrorCode = 8004;
			recordError(placementId, 8004);
		} else {
			code = response.code();
			if (code == 200) {
				try {
					String responseString = response.body().string();
					JSONObject jsonObject = new JSONObject(responseString);
					errorCode = jsonObject.optInt(StringDecoder.decode(""), 0);
					if (errorCode == 0) {
						configFromNet.parseConfig(responseString);
						settings.setFunctionConfig(placementId, responseString);

						dispatchSwitches(configFromNet.ruleConfig);

						if (MediationManager.sDebugMode) {
							LogUtils.logDebug(StringDecoder.decode("") + placementId + StringDecoder.decode("") + configFromNet.functionConfig);
							LogUtils.logDebug(StringDecoder.decode("") + placementId + StringDecoder.decode("") + configFromNet.referrer);
							LogUtils.logDebug(StringDecoder.decode("") + placementId + StringDecoder.decode("") + configFromNet.cacheExpireSeconds);
						}
						if (new Random().nextInt(100) == 0) {
							HashMap<String, Object> data = new HashMap<>();
							data.put(StringDecoder.decode(""), placementId);
							data.put(StringDecoder.decode(""), StringDecoder.decode(""));
							if (!TextUtils.isEmpty(mcc)) {
								data.put(StringDecoder.decode(""), mcc);
							}
							if (!TextUtils.isEmpty(id)) {
								data.put(StringDecoder.decode(""), id);
							}

							data.put(StringDecoder.decode(""), responseString);

							if (MediationManager.getInstance().isInternalSpace(placementId)) {
								MediationManager.sDataCollect.recordInternalData(StringDecoder.decode(""), data);
							} else {
								MediationManager.sDataCollect.recordData(StringDecoder.decode(""), data);
							}
						}
						markUpdated(placementId);
						cache.put(placementId, configFromNet);
					} else {
						configFromNet.configErrorCode = errorCode;
						recordError(placementId, errorCode);
						code = errorCode;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					configFromNet.configErrorCode = 8002;
					recordError(placementId, 8002);
				} catch (Exception e) {
					e.printStackTrace();
					configFromNet.configErrorCode = 8004;
					recordError(placementId, 8004);
				}
			} else if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
				markUpdated(placementId);
			} else {
				configFromNet.configErrorCode = code;
				recordError(placementId, code);
			}
		}

		if (0 != configFromCache.configErrorCode) {    // 仅当缓存配置已处于失败状态时才更新其错误码
			configFromCache.configErrorCode = configFromNet.configErrorCode;
		}
		if (MediationManager.sDebugMode) {
			LogUtils.logDebug(StringDecoder.decode("") + placementId + StringDecoder.decode("") + code + StringDecoder.decode("") + errorCode);
		}

		boolean httpSuccess = true;
		HashMap<String, Object> data = new HashMap<>();

		if (code == 200 && errorCode == 0) {
			long timestamp = configFromNet.clickWindow;
			// 版本信息更新
			if (timestamp > 0) {
				if (timestamp > MediationManager.sSettings.getFunctionConfigVersionTimestamp(placementId)) {
					MediationManager.sSettings.setFunctionConfigVersionTimestamp(placementId, configFromNet.clickWindow);
					MediationManager.sSettings.setFunctionConfigUpdateServerTimestamp(placementId, configFromNet.impressionWindow);
				}
			}
			// 配置时间戳更新
			timestamp = configFromNet.lockTime;
			if (timestamp > 0) {
				if (timestamp > MediationManager.sSettings.getFunctionConfigConfigTimestamp(placementId)) {
					MediationManager.sSettings.setFunctionConfigConfigTimestamp(placementId, configFromNet.lockTime);
					MediationManager.sSettings.setFunctionConfigUpdateServerTimestamp(placementId, configFromNet.impressionWindow);
				}
			}
			data.put(StringDecoder.decode(""), httpSuccess);
		} else {
			if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
				httpSuccess = true;
				data.put(StringDecoder.decode(""), httpSuccess);
			} else {
				httpSuccess = false;
				data.put(StringDecoder.decode(""), httpSuccess);
			}
		}

		data.put(StringDecoder.decode(""), configFromNet.impressionWindow);
		data.put(StringDecoder.decode(""), MediationManager.sSettings.getFunctionConfigUpdateServerTimestamp(placementId));
		data.put(StringDecoder.decode(""), configFromNet.clickWindow);
		data.put(StringDecoder.decode(""), configFromNet.lockTime);
		data.put(StringDecoder.decode(""), configFromNet.policyWindow);
		data.put(StringDecoder.decode(""), MediationManager.sSettings.getLastVersionCode());
		data.put(StringDecoder.decode(""), MediationManager.sSettings.getCurrentVersionCode());
		data.put(StringDecoder.decode(""), placementId);
		data.put(StringDecoder.decode(""), StringDecoder.decode(""));
		data.put(StringDecoder.decode(""), code);
		data.put(StringDecoder.decode(""), errorCode);
		data.put(StringDecoder.decode(""), responseTime);

		if (MediationManager.getInstance().isInternalSpace(placementId)) {
			MediationManager.sDataCollect.recordInternalData(StringDecoder.decode(""), data);
		} else {
			MediationManager.sDataCollect.recordData(StringDecoder.decode(""), data);
		}

		return configFromNet;
	}

	Response doRequest(HashMap<String, Object> paras) throws Exception {
		paras.put(StringDecoder.decode(""), true);
		return OkHttpProcessor.getInstance().getSync(HttpCmd.GET_FUNCTION_CONFIG.getUrl(), paras);
	}

	public IMaterialSettings getSettings() {
		return settings;
	}

	public FunctionConfigImpl getConfig(int placementId) {
		if (cache.containsKey(placementId)) {
			return cache.get(placementId);
		}
		FunctionConfigImpl ret = new FunctionConfigImpl();
		String config = settings.getFunctionConfig(placementId);
		String backupConfig = settings.getBackupFunctionConfig(placementId);
		ret.configErrorCode = settings.getFunctionConfigErrorCode(placementId);
		if (TextUtils.isEmpty(config)) {
			config = backupConfig;
		}
		if (!TextUtils.isEmpty(config)) {
			ret.parseConfig(config);
		} else {
			if (0 == ret.configErrorCode) {
				ret.configErrorCode = 8001;
			}
		}

		cache.put(placementId, ret);
		return ret;
	}

	private void dispatchSwitches(String ruleSwitch) {
		if (TextUtils.isEmpty(ruleSwitch)) {
			return;
		}
		try {
			JSONArray rules = new JSONArray(ruleSwitch);
			List newlyEnabledSwitchList = new ArrayList<>();
			List newlyDisabledSwitchList = new ArrayList<>();
			com.eldedor.android.mediation.sdk.switches.SwitchRuleParser.parse(rules, null, newlyEnabledSwitchList, newlyDisabledSwitchList);
			if ((newlyEnabledSwitchList.size() > 0 || newlyDisabledSwitchList.size() > 0) && MediationManager.sHostContext != null) {
				new Handler(MediationManager.sHostContext.getMainLooper()).post(new SwitchNotifier(this, newlyEnabledSwitchList, newlyDisabledSwitchList));
			}
		} catch (JSONException e) {
		}
	}

	ConcurrentHashMap<Integer, FunctionConfigImpl> getCache() {
		return cache;
	}
}
