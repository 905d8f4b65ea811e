/*
 * Gathers identifying values for the SDK. Three fixed names come from decoded constants. Device
 * id, configuration value, process name and app info are fetched from other helpers, and the
 * process name is looked up for the SDK-wide context rather than a caller's.
 */
package com.bytedance.sdk.openadsdk.info;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdCacheUtils;
import com.bytedance.sdk.openadsdk.core.AppManagerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;

import app.monitor.CommonUtils;
import app.monitor.StringDecoder;

public class SdkInfo {
    public static String getSdkName() {
        return StringDecoder.decode("");
    }

    public static String getSdkChannel() {
        return StringDecoder.decode("");
    }

    public static String getSdkType() {
        return StringDecoder.decode("");
    }

    public static String getDeviceId() {
        return AdReportUtils.getDefaultDeviceId();
    }

    public static String getConfigValue() {
        return AppManagerHolder.getInstance().getConfigValue();
    }

    public static String getProcessName() {
        return CommonUtils.getProcessName(SdkContext.getContext());
    }

    public static String getAppInfo(Context context) {
        return AdCacheUtils.getAppInfo(context);
    }
}
