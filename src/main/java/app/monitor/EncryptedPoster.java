package app.monitor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.daltedex.business.utils.SPApplyPointCut;
import com.ss.android.common.applog.AppLog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 加密数据上报
 */
public class EncryptedPoster {
	public static AppInfo appInfo;
	public static ParamsListener paramsListener;
	private static volatile int applyCount;
	private static volatile boolean countApplied;
	private static JoinPoint.StaticPart incrementJoinPoint = null;
	private static JoinPoint.StaticPart decrementJoinPoint = null;
	private static volatile boolean decrementApplied;
	private static DeviceIdProvider extraProvider;
	private static Object lock;

	static {
		initJoinPoints();
		lock = new Object();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("", EncryptedPoster.class);
		incrementJoinPoint = factory.makeSJP("", factory.makeMethodSig("", "", "", "", "", "", ""), 292);
		decrementJoinPoint = factory.makeSJP("", factory.makeMethodSig("", "", "", "", "", "", ""), 313);
	}

	public static void setAppInfoProvider(AppInfo info) {
		appInfo = info;
	}

	public static void appendCommonParams(StringBuilder url, boolean contentEncrypt) {
		if (appInfo == null || url == null) {
			return;
		}
		String decoded = url.toString();
		int qmark = decoded.indexOf(63);
		if (qmark < 0) {
			url.append(StringDecoder.decode(""));
		} else {
			url.append(StringDecoder.decode(""));
		}
		Map<String, String> paramMap = new LinkedHashMap<>();
		fillCommonParams(paramMap, contentEncrypt);
		List<Pair<String, String>> paramList = new ArrayList<>();
		for (Map.Entry<String, String> entry : paramMap.entrySet()) {
			paramList.add(new Pair<>(entry.getKey(), entry.getValue()));
		}
		String query = NetworkUtils.ccc(paramList, StringDecoder.decode(""));
		url.append(query);
	}

	public static void fillCommonParams(Map<String, String> target, boolean contentEncrypt) {
		AppInfo info = appInfo;
		if (target == null || info == null) {
			return;
		}

		Map<String, String> extra = new HashMap<>();
		try {
			if (StorageDirs.isAvailable(info.getContext())) {
				if (paramsListener != null) {
					paramsListener.fillParams(info.getContext(), extra);
				}
				if (Logger.isEnabled()) {
					Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + StringUtils2.mapToJson(extra));
				}
			} else {
				Tracker2.fill(extra);
			}
		} catch (Exception e){
			Tracker2.fill(extra);
		}

		String deviceId = extra.get(StringDecoder.decode(""));
		if (!StringUtils2.isEmpty(deviceId)) {
			target.put(StringDecoder.decode(""), deviceId);
		}

		String installId = extra.get(StringDecoder.decode(""));
		if (!StringUtils2.isEmpty(installId)) {
			target.put(StringDecoder.decode(""), installId);
		}

		Context ctx = appInfo.getContext();
		if (ctx != null) {
			String conn = NetworkUtils.cci(ctx);
			if (!StringUtils2.isEmpty(conn)) {
				target.put(StringDecoder.decode(""), conn);
			}
		}

		String channel = appInfo.getChannel();
		if (channel != null) {
			target.put(StringDecoder.decode(""), channel);
		}

		target.put(StringDecoder.decode(""), String.valueOf(appInfo.getVersionCode()));

		String versionName = appInfo.getAppVersion();
		if (versionName != null) {
			target.put(StringDecoder.decode(""), versionName);
		}

		target.put(StringDecoder.decode(""), String.valueOf(AppLog.cot()));
		target.put(StringDecoder.decode(""), AppLog.con());
		target.put(StringDecoder.decode(""), StringDecoder.decode(""));

		if (contentEncrypt) {
			target.put(StringDecoder.decode(""), StringDecoder.decode(""));
		}

		target.put(StringDecoder.decode(""), Build.MODEL);
		target.put(StringDecoder.decode(""), Build.BRAND);
		target.put(StringDecoder.decode(""), Locale.getDefault().getLanguage());
		target.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));

		try {
			String sysVersion = Build.VERSION.RELEASE;
			if (sysVersion != null && sysVersion.length() > 10) {
				sysVersion = sysVersion.substring(0, 10);
			}
			target.put(StringDecoder.decode(""), sysVersion);
		} catch (Exception e) {
		}

		String appName = appInfo.getAppName();
		if (!isBlankOrZero(appName)) {
			target.put(StringDecoder.decode(""), appName);
		}

		String pkg = extra.get(StringDecoder.decode(""));
		if (!StringUtils2.isEmpty(pkg)) {
			target.put(StringDecoder.decode(""), pkg);
		}

		DeviceIdProvider provider = extraProvider;
		if (provider != null) {
			String id = provider.getDeviceId();
			if (!TextUtils.isEmpty(id)) {
				target.put(StringDecoder.decode(""), id);
			}
		}

		target.put(StringDecoder.decode(""), String.valueOf(AppLog.cot()));

		String screen = DisplayUtils.getScreenSize(appInfo.getContext());
		if (!StringUtils2.isEmpty(screen)) {
			target.put(StringDecoder.decode(""), screen);
		}

		int density = DisplayUtils.getScreenDensity(appInfo.getContext());
		if (density > 0) {
			target.put(StringDecoder.decode(""), String.valueOf(density));
		}

		target.put(StringDecoder.decode(""), String.valueOf(AppLog.cot()));
		target.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
	}

	public static boolean isBlankOrZero(String raw) {
		if (StringUtils2.isEmpty(raw)) {
			return true;
		}
		if (raw.equalsIgnoreCase(StringDecoder.decode(""))) {
			return true;
		}
		if (raw.equalsIgnoreCase(StringDecoder.decode(""))) {
			return true;
		}
		boolean allZero = false;
		for (int i = 0; i < raw.length(); i++) {
			if (raw.charAt(i) != 48) {
				return allZero;
			}
		}
		allZero = true;
		return allZero;
	}

	public static String getExtraParam() {
		DeviceIdProvider provider = extraProvider;
		if (provider != null) {
			return provider.getDeviceId();
		}
		return null;
	}

	public static String postGzipEncrypted(String url, byte[] payload, Context context, boolean gzipOnly) throws Exception {
		if (StringUtils2.isEmpty(url) || payload == null || payload.length <= 0) {
			return null;
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
		GZIPOutputStream gzos = new GZIPOutputStream(bos);
		try {
			gzos.write(payload);
		} catch (Throwable t) {
			try {
				Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + t);
			} finally {
				gzos.close();
			}
			return null;
		}
		gzos.close();

		byte[] payloadData = bos.toByteArray();
		incrementApplyCount(context);
		byte[] result = payloadData;
		// encryption is only attempted while the stored counter is below 3; otherwise the post fails
		boolean ok = false;
		if (applyCount < 3) {
			ok = true;
			result = TTEncryptUtils.ccc(result, result.length);
			decrementApplyCount(context);
		}

		if (result == null || !ok) {
			throw new RuntimeException(StringDecoder.decode(""));
		}

		int qIndex = url.indexOf(63);
		if (qIndex < 0) {
			url = url + StringDecoder.decode("");
		} else {
			url = url + StringDecoder.decode("");
		}

		Map<String, String> headers = new HashMap<>();
		headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
		return HttpPoster.getInstance().post(url, result, headers, null);
	}

	private static void incrementApplyCount(Context context) {
		if (countApplied) {
			return; // already applied,
		}

		synchronized (lock) {
			try {
				SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(""), 0);
				applyCount = sp.getInt(StringDecoder.decode(""), 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt(StringDecoder.decode(""), applyCount + 1);

				JoinPoint jp = Factory.makeJP(incrementJoinPoint, null, editor);
				SPApplyPointCut aspect = SPApplyPointCut.aspectOf();
				Object[] args = {editor, jp};
				aspect.noWaitAnr(new ApplyEditorTask2(args).linkClosureAndJoinPoint(16));

				countApplied = true;
			} catch (Throwable t) {
			}
		}
	}

	final static void applyIncrement(SharedPreferences.Editor editor, JoinPoint jp) {
		editor.apply();
	}

	private static void decrementApplyCount(Context context) {
		if (decrementApplied) {
			return; // already applied,
		}
		synchronized (lock) {
			try {
				SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(""), 0);
				SharedPreferences.Editor editor = sp.edit();
				if (applyCount > 2) {
					applyCount -= 2;
				} else {
					applyCount = 0;
				}
				editor.putInt(StringDecoder.decode(""), applyCount);
				JoinPoint jp = Factory.makeJP(decrementJoinPoint, null, editor);
				SPApplyPointCut aspect = SPApplyPointCut.aspectOf();
				Object[] args = {editor, jp};
				aspect.noWaitAnr(new ApplyDecrementTask(args).linkClosureAndJoinPoint(16));
				decrementApplied = true;
			} catch (Throwable t) {
			}
		}
	}

	final static void applyDecrement(SharedPreferences.Editor editor, JoinPoint jp) {
		editor.apply();
	}

	public interface AppInfo {
		String getAppName();

		Context getContext();

		String getChannel();

		int getVersionCode();

		String getAppVersion();
	}

	public interface ParamsListener {
		void fillParams(Context context, Map<String, String> out);
	}
}
