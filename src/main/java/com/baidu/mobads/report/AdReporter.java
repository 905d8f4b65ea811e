package com.baidu.mobads.report;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.command.AdDownloadTask;
import com.baidu.mobads.command.apkdownload.ApkDownloadCommand;
import com.baidu.mobads.constants.AdTimingConstants;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdProdInfo;
import com.baidu.mobads.interfaces.download.activate.IXAppInfo;
import com.baidu.mobads.interfaces.utils.IXAdCommonUtils;
import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.interfaces.utils.IXAdSystemUtils;
import com.baidu.mobads.loader.AdContainerLoader2;
import com.baidu.mobads.openad.request.AdEventInfo;
import com.baidu.mobads.openad.request.RequestSender;
import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.vo.params.AppRequest;
import com.baidu.mobads.vo.params.SlotRequest;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

public class AdReporter {

	private Context context = null;
	private static AdReporter instance = new AdReporter();
	public static volatile String sessionId = "";
	public static volatile String sessionToken = "";
	private static boolean sent = false;

	protected final IXAdLogger logger = XAdSDKFoundationFacade.getInstance()
			.getAdLogger();

	private AdReporter() {
		Handler h = new Handler(Looper.getMainLooper());
		h.postDelayed(new Runnable() {
			public void run() {
				AdReporter.getInstance().report(
						StringDecoder.decode(""));
			}
		}, 2000);
	}

	public static AdReporter getInstance() {
		return instance;
	}

	public void init(Context context) {
		if (this.context == null) {
			this.context = context;
		}
	}

	/******
	 * 下载，激活动作
	 * 
	 * @param task
	 *            安装或者下载命令
	 */
	public void reportCommand(Context context, AdDownloadTask task) {
		reportCommandApp(context, StringDecoder.decode(""), task);
	}

	public void handleCommand(AdDownloadTask task) {

	}

	/*******
	 * APP启动的动作
	 * 
	 */
	public void reportAppStart(Context context, IXAppInfo info) {
		reportAppInfo(context, StringDecoder.decode(""), info);
	}

	/*****
	 * APP停止的动作
	 * 
	 */
	public void reportAppStop(Context context, IXAppInfo info) {
		reportAppInfo(context, StringDecoder.decode(""), info);
	}

	/*****
	 * 上报,不带额外参数
	 * 
	 */
	public void report(String type) {
		if (!TextUtils.isEmpty(type)
				&& type.contains(StringDecoder.decode(""))) {
			if (!sent) {
				reportWithExtra(
						StringDecoder.decode(""),
						StringDecoder.decode(""), sessionId + StringDecoder.decode("")
								+ sessionToken);
				sent = true;
			}
		} else {
			sendRequest(type, StringDecoder.decode(""), (HashMap<String, String>) null);
		}
	}

	/*****
	 * 上报，带上参数 p参数
	 * 
	 */
	public void reportWithExtra(String type, String keyReason, String pvalue) {
		try {
			HashMap<String, String> otherinfo = new HashMap<String, String>();
			otherinfo.put(StringDecoder.decode(""), pvalue);
			otherinfo.put(StringDecoder.decode(""), keyReason);
			sendRequest(type, StringDecoder.decode(""),
					otherinfo);
		} catch (Exception e) {
			logger.d(e);
		}
	}

	/*****
	 * 发送请求
	 */
	private void sendRequest(String type, String op,
			HashMap<String, String> otherinfo) {
		IXAdConstants adconstants = XAdSDKFoundationFacade.getInstance()
				.getAdConstants();
		IXAdCommonUtils adconununls = XAdSDKFoundationFacade.getInstance()
				.getCommonUtils();
		Uri.Builder builder = new Uri.Builder();
		String encodecuid = "";
		String encodesn = "";
		try {
			IXAdSystemUtils u = XAdSDKFoundationFacade.getInstance()
					.getSystemUtils();
			Context appContext = XAdSDKFoundationFacade.getInstance()
					.getApplicationContext();
			if (appContext != null) {
				encodesn = u.getEncodedSN(appContext);
				String cuid = u.getCUID(appContext);
				encodecuid = adconununls.base64Encode(cuid);
			}
			builder.appendQueryParameter(StringDecoder.decode(""), op)
					.appendQueryParameter(StringDecoder.decode(""),
							StringDecoder.decode(""))
					.appendQueryParameter(StringDecoder.decode(""),
							adconstants.getAppSid())
					.appendQueryParameter(
							StringDecoder.decode(""),
							StringDecoder.decode("") + this.getDeviceScore() + StringDecoder.decode("") + StringDecoder.decode(""))
					.appendQueryParameter(StringDecoder.decode(""),
							adconstants.getAppPackageNameOfPublisher())
					.appendQueryParameter(StringDecoder.decode(""), encodesn)
					.appendQueryParameter(StringDecoder.decode(""), encodecuid)
					.appendQueryParameter(StringDecoder.decode(""),
							StringDecoder.decode(""))
					.appendQueryParameter(StringDecoder.decode(""), android.os.Build.VERSION.RELEASE)
					.appendQueryParameter(StringDecoder.decode(""), "" + android.os.Build.VERSION.SDK_INT)
					.appendQueryParameter(StringDecoder.decode(""), "" + adconununls.getTextEncoder(android.os.Build.BRAND));

			if (type != null && type.length() > 128) {
				int index = type.indexOf('\n');
				if (index <= 0) {
					index = 127;
				}
				type = type.substring(0, index);
			}
			builder.appendQueryParameter(StringDecoder.decode(""), type);

			if (otherinfo != null) {
				Set<Map.Entry<String, String>> info = otherinfo.entrySet();
				for (Map.Entry<String, String> entry : info) {
					builder.appendQueryParameter(entry.getKey(), entry.getValue());
				}
			}
		} catch (Throwable e) {
			logger.d(e);
		}
		AdEventInfo eventInfo = new AdEventInfo(StringDecoder.decode(""), "");
		eventInfo.setUriBuilder(builder);
		eventInfo.setRequestType(0);
		RequestSender dispatchEvent = new RequestSender();
		dispatchEvent.send(eventInfo);
	}

	/*******
	 * 命令上报统计
	 * 
	 * @param type
	 *            上报类型
	 * @param task
	 *            下载命令
	 */
	private void reportCommandApp(Context context, String type,
			AdDownloadTask task) {

		IXAppInfo app = ApkDownloadCommand.buildAppInfo(task);
		if (app != null) {
			reportAppInfo(context, type, app);
		}

	}

	/*******
	 * 使用app上报
	 * 
	 * @param type
	 *            上报类型
	 * @param info
	 *            APP信息
	 */
	private void reportAppInfo(Context context, String type, IXAppInfo info) {
		AppRequest appRequest = new AppRequest(context, info);
		appRequest.adId = info.getAdId();
		Map<String, String> params = appRequest.getParams();
		String url = buildUrl(context, type, params);
		sendAsync(url);
	}

	/***
	 * 广告交互埋点,采样0.1
	 * 
	 * @param context
	 * @param type
	 *            回报类型
	 * @param info
	 * @param prodInfo
	 * @param otherinfo
	 *            其他跟广告相关的参数
	 */
	public void reportAdEvent(Context context, String type,
			IXAdInstanceInfo info, IXAdProdInfo prodInfo, Object... otherinfo) {
		reportAdEventWeighted(0.1d, context,
				type, info, prodInfo, otherinfo);
	}

	/***
	 * 广告交互埋点,指定采样
	 * 
	 * @param weighted
	 *            采样比例 0-1，如0.1表示10%往服务器发一次
	 * @param context
	 * @param type
	 *            回报类型
	 * @param info
	 * @param prodInfo
	 * @param otherinfo
	 *            其他跟广告相关的参数，按序号上报
	 */
	public void reportAdEventWeighted(double weighted, Context context,
			String type, IXAdInstanceInfo info, IXAdProdInfo prodInfo,
			Object... otherinfo) {
		HashMap<String, String> params = new HashMap<String, String>();
		try {

			for (int i = 0; i < otherinfo.length; i++) {
				params.put(StringDecoder.decode("") + i,
						String.valueOf(otherinfo[i]));
			}
			reportAdEventWeightedMap(weighted, context, type, info, prodInfo,
					params);
		} catch (Exception e2) {
			AdLogger.getInstance().e(e2);
		}
	}

	/***
	 * 广告交互埋点,带基本参数
	 * 
	 * @param context
	 * @param type
	 *            回报类型
	 * @param info
	 * @param prodInfo
	 * @param params
	 *            其他跟广告相关的参数
	 */
	public void reportAdEventMap(Context context, String type,
			IXAdInstanceInfo info, IXAdProdInfo prodInfo,
			HashMap<String, String> params) {
		reportAdEventWeightedMap(1, context, type, info, prodInfo, params);
	}

	/***
	 * 广告交互埋点，带基本参数
	 * 
	 * 
	 * @param context
	 * @param weighted
	 *            采样比例
	 * @param type
	 *            回报类型
	 * @param info
	 * @param prodInfo
	 * @param params
	 *            其他跟广告相关的参数
	 */
	public void reportAdEventWeightedMap(double weighted, Context context,
			String type, IXAdInstanceInfo info, IXAdProdInfo prodInfo,
			HashMap<String, String> params) {
		try {
			Random r = new Random();
			if (weighted > r.nextDouble()) {
				if (params == null) {
					params = new HashMap<String, String>();
				}
				// 标记权重
				params.put(StringDecoder.decode(""), String.valueOf(weighted));

				String url = new SlotRequest(type, info, prodInfo, params)
						.buildUrl(context);
				sendAsync(url);
			}
		} catch (Exception e2) {
			AdLogger.getInstance().e(e2);
		}
	}

	/***
	 * 上报广告相关信息
	 * 
	 * @param context
	 * @param type
	 *            上报类型
	 * @param info
	 *            广告内容实体
	 * @param otherinfo
	 *            其他跟广告相关的需要额外上报的参数 可为null
	 */
	public void reportAdStatus(Context context, int type, IXAdInstanceInfo info,
			HashMap<String, String> otherinfo) {
		try {
			// 获取参数的工具类
			IXAdSystemUtils u = XAdSDKFoundationFacade.getInstance()
					.getSystemUtils();
			IXAdCommonUtils commonUtils = XAdSDKFoundationFacade.getInstance()
					.getCommonUtils();

			if (otherinfo == null) {
				otherinfo = new HashMap<String, String>();
			}

			otherinfo
					.put(StringDecoder.decode(""), String.valueOf(type));
			otherinfo.put(StringDecoder.decode(""),
					StringDecoder.decode(""));
			otherinfo.put(StringDecoder.decode(""), android.os.Build.VERSION.RELEASE);
			otherinfo.put(StringDecoder.decode(""), u.getPhoneOSBrand());
			otherinfo.put(StringDecoder.decode(""), u.getPhoneOSBuildVersionSdk());
			otherinfo.put(StringDecoder.decode(""), android.os.Build.MODEL);
			otherinfo
					.put(StringDecoder.decode(""), getDeviceScore());

			otherinfo.put(StringDecoder.decode(""),
					StringDecoder.decode(""));
			otherinfo.put(StringDecoder.decode(""),
					commonUtils.getAppPackage(context));
			otherinfo.put(StringDecoder.decode(""),
					commonUtils.getAppId(context));
			otherinfo.put(StringDecoder.decode(""),
					u.getNetworkType(context));
			otherinfo.put(StringDecoder.decode(""),
					u.getCUID(context));
			otherinfo.put(StringDecoder.decode(""),
					u.getEncodedSN(context));
			if (info != null) {
				otherinfo.put(StringDecoder.decode(""),
						info.getActionType() + "");
				otherinfo.put(StringDecoder.decode(""),
						parseOrigin(info.getOriginJsonObject()));
				otherinfo.put(StringDecoder.decode(""),
						info.getQueryKey());
				otherinfo.put(StringDecoder.decode(""),
						info.getAdId());
				otherinfo.put(StringDecoder.decode(""),
						info.getAppPackageName());
				otherinfo.put(StringDecoder.decode(""),
						info.isAutoOpen() + "");

			}
			String url = buildUrl(context, String.valueOf(type), otherinfo);
			sendAsync(url);
		} catch (Throwable e) {
			logger.d(e);
		}
	}

	/*******
	 * 异步
	 */
	private void sendAsync(String url) {
		sendByType(1, url);
	}

	private void sendByType(int type, String url) {
		RequestSender da = new RequestSender();
		AdEventInfo eventInfo = new AdEventInfo(url, "");
		eventInfo.sendType = type + 0;
		da.send(eventInfo, true);
	}

	@SuppressWarnings("unchecked")
	private String buildUrl(Context context, String action,
			Map<String, String> otherinfo) {
		try {
			StringBuilder sb = new StringBuilder();
			// 参数签名
			sb.append(StringDecoder.decode("") + action + StringDecoder.decode(""));
			StringBuilder tmpSb = new StringBuilder();

			otherinfo.put(StringDecoder.decode(""), "" + System.currentTimeMillis());
			IXAdCommonUtils commonUtils = XAdSDKFoundationFacade.getInstance()
					.getCommonUtils();
			for (String key : otherinfo.keySet()) {
				String value = otherinfo.get(key);
				if (key != null && value != null) {
					String encodeKey = commonUtils.encodeURIComponent(key);
					String encodeValue = commonUtils.encodeURIComponent(value);

					sb.append(encodeKey);
					sb.append(StringDecoder.decode(""));
					sb.append(encodeValue);
					sb.append(StringDecoder.decode(""));

					tmpSb.append(encodeValue);
					tmpSb.append(StringDecoder.decode(""));
				}
			}
			tmpSb.append(StringDecoder.decode(""));
			// 获取格式化后的字符串
			String tmqS = tmpSb.toString();
			String digest = commonUtils.getMD5(tmqS);
			logger.d(StringDecoder.decode("") + tmpSb);
			sb.append(StringDecoder.decode("") + digest + StringDecoder.decode(""));
			logger.d(StringDecoder.decode("") + sb);
			return StringDecoder.decode("") + StringDecoder.decode("")
					+ sb.toString();
		} catch (Exception e) {
			logger.d(e);
		}
		return "";
	}

	private String getDeviceScore() {

		String value = AdTimingConstants.version;
		if (StringDecoder.decode("").equals(value)) {
			try {
				double ver = AdContainerLoader2.getJarVersion(context, AdContainerLoader2.getCachePath(context));
				if (ver > 0) {
					value = String.valueOf(ver);
				}
			} catch (Throwable e) {
				logger.d(e);
			}
		}
		return value;
	}

	private String parseOrigin(JSONObject json) {
		String result = "";
		if (json != null) {
			result = json.optString(StringDecoder.decode(""), "");
			if (TextUtils.isEmpty(result)) {
				result = json.optString(StringDecoder.decode(""), "");
			}

		}
		return result;
	}

}
