package app.monitor;

import android.content.Context;

import com.bytedance.tea.crash.c;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public abstract class BaseReporter {
    protected Context context;
    protected c crashConfig;

    protected ActivityTracker5 activityTracker;
    protected SessionProvider eventSource;
    protected CrashConfig reportConfig;

    BaseReporter(c crashConfig, Context context, ActivityTracker5 activityTracker, SessionProvider eventSource) {
        this.crashConfig = crashConfig;
        this.context = context;
        this.activityTracker = activityTracker;
        this.eventSource = eventSource;
        this.reportConfig = AppContext.getSdkCore().getCrashConfig();
    }

    public CrashReport fillReport(CrashReport report) {
        if (report == null) {
            report = new CrashReport();
        }
        fillBaseFields(report);
        fillEventData(report);
        return report;
    }

    /**
     * 填充公共字段
     */
    void fillBaseFields(CrashReport report) {
        // 设置日志头部信息(最基本的信息)
        if (isAppInfoEnabled() && activityTracker != null) {
            report.putAppInfo(activityTracker);
        }

        report.putTime(AppContext.getStartTime());
        report.putValue(StringDecoder.decode(""), !ProcessChecker.isForeground(context));
        report.putValue(StringDecoder.decode(""), android.os.Process.myPid());
        report.putValue(StringDecoder.decode(""), eventSource.getSessionId());
        report.putTags(reportConfig.getPatchTags());
        report.putIndexedNames(AppContext.getStringCache());
        report.putCounters(Collections.singletonMap(AppContext.getSessionId(), AppContext.getSessionIndex()));
        report.putTags(reportConfig.getPluginTags());
        report.putObject(DeviceStorageInfo.collectStorageInfo(context));

        if (isDeviceInfoEnabled()) {
            fillLogcat(report);
        }

        report.putTags(reportConfig.getCustomTags());

        String androidID = AppContext.getAndroidId();
        if (androidID != null)
            report.putValue(StringDecoder.decode(""), androidID);

        if (AppContext.isDebugEnabled()) {
            report.putValue(StringDecoder.decode(""), 1);
        }

        report.putStringMap(AppContext.getStore().getCustomContext());

        // 为每条消息生成一个唯一ID
        report.putValue(StringDecoder.decode(""), UUID.randomUUID().toString());
    }

    void fillExtraFields(CrashReport report) {
        final Map customParams = AppContext.getSdkCore().getParams();
        if (customParams == null) {
            return;
        }
        if (customParams.containsKey(StringDecoder.decode(""))) {
            report.putValue(StringDecoder.decode(""), customParams.get(StringDecoder.decode("")));
        }

        if (customParams.containsKey(StringDecoder.decode(""))) {
            report.putValue(StringDecoder.decode(""), customParams.get(StringDecoder.decode("")));
        }

        if (customParams.containsKey(StringDecoder.decode(""))) {
            try {
                Object accidObj = customParams.get(StringDecoder.decode(""));
                int accid = Integer.parseInt(accidObj.toString());
                report.putValue(StringDecoder.decode(""), accid);
            } catch (Exception e) {
                report.putValue(StringDecoder.decode(""), customParams.get(StringDecoder.decode("")));
            }

        }

        if (customParams.containsKey(StringDecoder.decode(""))) {
            try {
                Object otidObj = customParams.get(StringDecoder.decode(""));
                int otid = Integer.parseInt(otidObj.toString());
                report.putValue(StringDecoder.decode(""), otid);
            } catch (Exception e) {
                report.putValue(StringDecoder.decode(""), customParams.get(StringDecoder.decode("")));
            }
        }
    }

    private void fillEventData(CrashReport report) {
        List<ExtraProvider> providers = AppContext.getStore().getExtraProviders(crashConfig);
        if (providers == null) {
            return;
        }

        JSONObject eventData = new JSONObject();
        for (ExtraProvider provider : providers) {
            Map extras = provider.getExtras(crashConfig);
            if (extras == null) {
                continue;
            }
            try {
                for (String key : (Set<String>) extras.keySet()) {
                    eventData.put(key, extras.get(key));
                }
            } catch (Throwable e) {
            }
        }
        report.putValue(StringDecoder.decode(""), eventData);
    }

    /**
     * 判断是否需要设备的相关信息
     */
    protected boolean isDeviceInfoEnabled() {
        return true;
    }

    /**
     * 判断是否需要app信息
     */
    protected boolean isAppInfoEnabled() {
        return true;
    }

    /**
     * 填充logcat信息
     */
    protected void fillLogcat(CrashReport report) {
        report.putSegments(LogcatReader.runLogcat(AppContext.getConfig().getLineCount(), AppContext.getConfig().getBufferIndex()));
    }
}
