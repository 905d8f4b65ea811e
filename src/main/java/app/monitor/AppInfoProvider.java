package app.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class AppInfoProvider {
    private Context context;
    private Map<String, Object> cachedExtras;
    private CrashConfig config;

    public AppInfoProvider(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * 构建包含APP版本信息的Map
     */
    public Map<String, Object> buildAppInfo() {
        Map appinfo = config.getCommonParams();
        if (appinfo == null) {
            appinfo = new HashMap<String, Object>(4);
        }

        if (needsAppInfo(appinfo)) {
            try {
                int flags = PackageManager.GET_META_DATA;
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
                appinfo.put(StringDecoder.decode(""), info.versionName);               // 版本名
                appinfo.put(StringDecoder.decode(""), info.versionCode);            // 版本号

                if (appinfo.get(StringDecoder.decode("")) == null) {
                    Object updateVersionCode = null;
                    if (info.applicationInfo.metaData != null) {
                        updateVersionCode = info.applicationInfo.metaData.get(StringDecoder.decode(""));
                    }
                    if (updateVersionCode == null) {
                        updateVersionCode = appinfo.get(StringDecoder.decode(""));
                    }
                    appinfo.put(StringDecoder.decode(""), updateVersionCode);
                }
            } catch (Throwable e) {
                appinfo.put(StringDecoder.decode(""), ProcessChecker.getVersionName(context));
                appinfo.put(StringDecoder.decode(""), ProcessChecker.getVersionCode(context));
                if (appinfo.get(StringDecoder.decode("")) == null) {
                    appinfo.put(StringDecoder.decode(""), appinfo.get(StringDecoder.decode("")));
                }
            }
        }
        return appinfo;
    }

    public Map<String, Object> getCachedExtras() {
        if (cachedExtras == null) {
            cachedExtras = config.getExtraParams();
        }
        return cachedExtras;
    }

    /**
     * 判断是否需要补全APP信息
     */
    public static boolean needsAppInfo(Map<String, Object> appinfo) {
        if ((appinfo == null) || appinfo.isEmpty() || (!appinfo.containsKey(StringDecoder.decode(""))
                && !appinfo.containsKey(StringDecoder.decode("")))
                || !appinfo.containsKey(StringDecoder.decode(""))
                || !appinfo.containsKey(StringDecoder.decode(""))) {
            return true;
        }

        return false;
    }

    public CrashConfig getConfig() {
        return config;
    }

    public String getProcessName() {
        return ProcessChecker.getProcessName(context);
    }

    /**
     * 获取频道名称
     */
    public String getChannel() {
        return config.getChannel();
    }
}
