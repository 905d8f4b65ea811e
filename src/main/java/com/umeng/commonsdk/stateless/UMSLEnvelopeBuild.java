package com.umeng.commonsdk.stateless;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.umeng.commonsdk.config.FieldManager;
import com.umeng.commonsdk.framework.UMEnvelopeBuild;
import com.umeng.commonsdk.internal.crash.UMCrashManager;
import com.umeng.commonsdk.proguard.r;
import com.umeng.commonsdk.statistics.SdkVersion;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.statistics.common.ULog;
import com.umeng.commonsdk.utils.UMUtils;

import app.monitor.StringDecoder;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONObject;

public class UMSLEnvelopeBuild {

    private static final String TAG = StringDecoder.decode("");
    private static String cacheSystemheader = null;//缓存的header JSON字符串

    public static String module;
    public static Context mContext;
    private static boolean isEncryptEnabled;

    //获取包含所有header信息
    public synchronized JSONObject buildSLBaseHeader(Context context) {
        ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
        if (context == null) {
            return null;
        }
        Context ctx = context.getApplicationContext();
        JSONObject result = null;
        try {
            JSONObject headerJson = null;
            if (!TextUtils.isEmpty(cacheSystemheader)) {
                try {
                    headerJson = new JSONObject(cacheSystemheader);
                } catch (Exception e) {
                }
                result = headerJson;
            } else {
                headerJson = new JSONObject();
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getAppMD5Signature(ctx));
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getAppSHA1Key(ctx));
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getAppHashKey(ctx));
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getAppVersionName(ctx));
                headerJson.put(StringDecoder.decode(""), Integer.parseInt(DeviceConfig.getAppVersionCode(ctx)));
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getDeviceIdUmengMD5(ctx));
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getCPU());
                String mccmnc = DeviceConfig.getMCCMNC(ctx);
                if (!TextUtils.isEmpty(mccmnc)) {
                    headerJson.put(StringDecoder.decode(""), mccmnc);
                } else {
                    headerJson.put(StringDecoder.decode(""), "");
                }
                String subos_name = DeviceConfig.getSubOSName(ctx);
                if (!TextUtils.isEmpty(subos_name)) {
                    headerJson.put(StringDecoder.decode(""), subos_name);
                }
                String subos_version = DeviceConfig.getSubOSVersion(ctx);
                if (!TextUtils.isEmpty(subos_version)) {
                    headerJson.put(StringDecoder.decode(""), subos_version);
                }
                String device_type = DeviceConfig.getDeviceType(ctx);
                if (!TextUtils.isEmpty(device_type)) {
                    headerJson.put(StringDecoder.decode(""), device_type);
                }
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getPackageName(ctx));
                headerJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getDeviceId(ctx));
                if (FieldManager.allow(StringDecoder.decode(""))) {
                    headerJson.put(StringDecoder.decode(""), Build.MODEL);
                    headerJson.put(StringDecoder.decode(""), Build.BOARD);
                    headerJson.put(StringDecoder.decode(""), Build.BRAND);
                    headerJson.put(StringDecoder.decode(""), Build.TIME);
                    headerJson.put(StringDecoder.decode(""), Build.MANUFACTURER);
                    headerJson.put(StringDecoder.decode(""), Build.ID);
                    headerJson.put(StringDecoder.decode(""), Build.DEVICE);
                    headerJson.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                }
                headerJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                int[] resolutions = DeviceConfig.getResolutionArray(ctx);
                if (resolutions != null) {
                    headerJson.put(StringDecoder.decode(""), resolutions[1] + StringDecoder.decode("") + resolutions[0]);
                }
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getMac(ctx));
                //add timezone
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getTimeZone(ctx));
                String[] sLanguages = DeviceConfig.getLocaleInfo(ctx);
                headerJson.put(StringDecoder.decode(""), sLanguages[0]);
                headerJson.put(StringDecoder.decode(""), sLanguages[1]);
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getNetworkOperatorName(ctx));
                headerJson.put(StringDecoder.decode(""), DeviceConfig.getAppName(ctx));
                String[] connMode = DeviceConfig.getNetworkAccessMode(ctx);
                if (StringDecoder.decode("").equals(connMode[0])) {
                    headerJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(connMode[0])) {
                    headerJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    headerJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                if (!"".equals(connMode[1])) {
                    headerJson.put(StringDecoder.decode(""), connMode[1]);
                }
                headerJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                headerJson.put(StringDecoder.decode(""), SdkVersion.SDK_TYPE);
                if (!TextUtils.isEmpty(module)) {
                    headerJson.put(StringDecoder.decode(""), module);
                }
                cacheSystemheader = headerJson.toString();

                result = headerJson;
            }

            if (result == null) {
                return null;
            }

            //add channel
            result.put(StringDecoder.decode(""), UMUtils.getChannel(ctx));
            result.put(StringDecoder.decode(""), UMUtils.getAppkey(ctx));

            try {
                if (SdkVersion.SDK_TYPE !=  1) {
                    String wrapper_version = null;
                    try {
                        Class<?> WraperUtilClass = Class.forName(StringDecoder.decode(""));
                        if (WraperUtilClass != null) {
                            Method method = WraperUtilClass.getMethod(StringDecoder.decode(""), Context.class);
                            wrapper_version = (String) method.invoke(WraperUtilClass, ctx);
                        }
                    } catch (Throwable e) {
                    }
                    if (!TextUtils.isEmpty(wrapper_version)) {
                        result.put(StringDecoder.decode(""), wrapper_version);
                    }
                }
            } catch (Exception e) {
            }

            try {
                String tempJson = UMEnvelopeBuild.imprintProperty(ctx, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(tempJson)) {
                    result.put(StringDecoder.decode(""), tempJson);
                }
            } catch (Exception e) {
            }

            try {
                result.put(StringDecoder.decode(""), a.a);
                result.put(StringDecoder.decode(""), a.b);
            } catch (Exception e) {
            }

            if (result != null && result.length() > 0) {
                JSONObject headerObj = new JSONObject();
                ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + result.toString() + StringDecoder.decode("") + Thread.currentThread());
                return headerObj.put(StringDecoder.decode(""), result);
            }
        } catch (Throwable e) {
            UMCrashManager.reportCrash(ctx, e);
        }
        ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
        return null;
    }

    private synchronized JSONObject makeErrorResult(int errorCode, JSONObject obj) {
        if (obj != null) {
            try {
                obj.put(StringDecoder.decode(""), errorCode);
            } catch (Exception e) {
            }
            return obj;

        } else {
            JSONObject tempObj = new JSONObject();
            try {
                tempObj.put(StringDecoder.decode(""), errorCode);
            } catch (Exception e) {

            }
            return tempObj;
        }
    }

    public synchronized JSONObject buildSLEnvelope(Context context, JSONObject header, JSONObject body, String identity) {
        ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + header);
        ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + body);
        ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
        if (context == null || header == null || body == null || identity == null) {
            ULog.i(StringDecoder.decode(""), StringDecoder.decode(""));
            return makeErrorResult(110, null);
        }
        try {
            context = context.getApplicationContext();
            if (header != null && body != null) {
                Iterator<String> keys = body.keys();
                while (keys.hasNext()) {
                    Object keyOjb = keys.next();
                    if (keyOjb != null && keyOjb instanceof String) {
                        String key = (String) keyOjb;
                        if (key != null && body.opt(key) != null) {
                            try {
                                header.put(key, body.opt(key));
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            // 将ID快照序列化后以Base64写入header
            if (header != null) {
                try {
                    com.umeng.commonsdk.statistics.idtracking.e idtManager = com.umeng.commonsdk.statistics.idtracking.e.a(context);
                    if (idtManager != null) {
                        idtManager.a();
                        com.umeng.commonsdk.statistics.proto.c proto = idtManager.b();
                        byte[] protoUTF = new r().a(proto);
                        String protoStr = Base64.encodeToString(protoUTF, Base64.DEFAULT);
                        if (!TextUtils.isEmpty(protoStr)) {
                            JSONObject headerJson = header.getJSONObject(StringDecoder.decode(""));
                            headerJson.put(StringDecoder.decode(""), protoStr);
                            header.put(StringDecoder.decode(""), headerJson);
                        }
                    }
                } catch (Exception e) {
                }
            }
            //校验Header+body是否超过长度限制
            if (header != null && f.a(header.toString().getBytes().length, a.c)) {
                ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + header.toString().getBytes().length);
                return makeErrorResult(113, header);
            } else {
                ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + header.toString().getBytes().length);
            }

            // 生成数据包
            c envelope = null;
            if (header != null) {
                envelope = constructEnvelope(context, header.toString().getBytes());
                if (envelope == null) {
                    ULog.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    return makeErrorResult(111, header);
                }
            }
            //校验envelope长度
            if (envelope != null && f.a(envelope.b().length, a.d)) {
                ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + envelope.b().length);
                return makeErrorResult(114, header);
            }
            if (f.a(context, Base64.encodeToString(identity.getBytes(), Base64.DEFAULT),
                    Base64.encodeToString((identity + StringDecoder.decode("") + System.currentTimeMillis()).getBytes(), Base64.DEFAULT),
                    envelope.b())) {
                ULog.i(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                ULog.i(StringDecoder.decode(""), StringDecoder.decode(""));
                return makeErrorResult(101, header);
            }
            ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + header.toString().getBytes().length);
            new d(context);
            d.b(273);
        } catch (Throwable e) {
            UMCrashManager.reportCrash(context, e);
            ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
            return makeErrorResult(110, null);
        }
        ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
        return header;
    }
    private synchronized c constructEnvelope(Context context, byte[] baseInfo) {
        int mAesEncrypt=-1;
        String aes = UMEnvelopeBuild.imprintProperty(context, StringDecoder.decode(""), null);
        ULog.i(StringDecoder.decode(""), StringDecoder.decode("") + aes);
        try {
            if (!TextUtils.isEmpty(aes)) {
                mAesEncrypt = Integer.valueOf(aes);
            }
        } catch (NumberFormatException e) {
            UMCrashManager.reportCrash(context, e);
        }
        c envelope;
        // imprint配置为0或1时按配置构建，否则按isEncryptEnabled决定
        if (mAesEncrypt == 0) {
            ULog.i(StringDecoder.decode(""), StringDecoder.decode(""));
            envelope = c.a(context, UMUtils.getAppkey(context), baseInfo);
        } else if (mAesEncrypt == 1) {
            ULog.i(StringDecoder.decode(""), StringDecoder.decode(""));
            envelope = c.b(context, UMUtils.getAppkey(context), baseInfo);
        } else if (isEncryptEnabled) {
            ULog.i(StringDecoder.decode(""), StringDecoder.decode(""));
            envelope = c.b(context, UMUtils.getAppkey(context), baseInfo);
        } else {
            ULog.i(StringDecoder.decode(""), StringDecoder.decode(""));
            envelope = c.a(context, UMUtils.getAppkey(context), baseInfo);
        }

        return envelope;
    }

    public static void setEncryptEnabled(boolean isEncryptEnabled) {
        UMSLEnvelopeBuild.isEncryptEnabled = isEncryptEnabled;
    }
}
