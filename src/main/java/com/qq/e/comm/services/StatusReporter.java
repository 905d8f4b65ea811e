package com.qq.e.comm.services;

import android.content.Context;
import android.os.Build;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.plugin.ProxyListener;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;
import com.qq.e.comm.net.NetworkCallBack;
import com.qq.e.comm.net.NetworkClient;
import com.qq.e.comm.net.NetworkClientImpl;
import com.qq.e.comm.net.StatusJson;
import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;
import com.qq.e.comm.net.rr.S2SSRequest;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import app.monitor.StringDecoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusReporter {

    private static final StatusReporter INSTANCE = new StatusReporter();

    public static StatusReporter getInstance() {
        return INSTANCE;
    }

    // Set once the report has been submitted, so it is only sent once.
    private volatile Boolean reported = Boolean.FALSE;

    public static void reportError(String s, Throwable throwable) {
        if (null == GDTADManager.getInstance() || !GDTADManager.getInstance().isInitialized()) {
            GDTLogger.w(StringDecoder.decode(""));
            return;
        }
        try {
            SM sm = GDTADManager.getInstance().getSM();
            JSONObject jsonObject = StatusJson.sidToJson(sm);
            jsonObject.put(StringDecoder.decode(""), StatusJson.deviceToJson(GDTADManager.getInstance().getDeviceStatus()));
            jsonObject.put(StringDecoder.decode(""), StatusJson.appToJson(GDTADManager.getInstance().getAppStatus()));
            Map<String, String> map = new HashMap<String, String>();
            if (null != throwable) {
                map.put(StringDecoder.decode(""), throwable.getClass().getName());
                map.put(StringDecoder.decode(""), s + '\r' + throwable.getMessage() + '\r' +
                        Arrays.toString(throwable.getStackTrace()));
            } else {
                map.put(StringDecoder.decode(""), "");
                map.put(StringDecoder.decode(""), s);
            }
            JSONObject errorJson = new JSONObject(map);
            jsonObject.put(StringDecoder.decode(""), errorJson);
            S2SSRequest request = new S2SSRequest(StringDecoder.decode(""),
                    jsonObject.toString().getBytes(Charset.forName(StringDecoder.decode(""))));

            NetworkClientImpl.getInstance().submit(request);
        } catch (Throwable th) {
            GDTLogger.w(StringDecoder.decode(""), th);
        }
    }

    private static String buildReportJson(SM sm, PM pm, DeviceStatus deviceStatus, APPStatus appStatus,
                                          long nanoTimeStamp) {
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson = StatusJson.sidToJson(sm);
            JSONObject pluginJson = new JSONObject();
            if (null != sm) {
                pluginJson.putOpt(StringDecoder.decode(""), sm.getDevCloudSettingSig());
                pluginJson.putOpt(StringDecoder.decode(""), sm.getSdkCloudSettingSig());
            }
            if (null != pm) {
                pluginJson.putOpt(StringDecoder.decode(""), pm.getLocalSig());
                pluginJson.putOpt(StringDecoder.decode(""), pm.getPluginVersion());
            }
            bodyJson.put(StringDecoder.decode(""), pluginJson);
            JSONObject deviceJson = new JSONObject();
            if (null != deviceStatus) {
                deviceJson.putOpt(StringDecoder.decode(""), deviceStatus.getPlainDid());

                deviceJson.putOpt(StringDecoder.decode(""), deviceStatus.model);
                deviceJson.putOpt(StringDecoder.decode(""), deviceStatus.getLanguage());
                deviceJson.putOpt(StringDecoder.decode(""), deviceStatus.getDeviceWidth());
                deviceJson.putOpt(StringDecoder.decode(""), deviceStatus.getDeviceHeight());
                deviceJson.putOpt(StringDecoder.decode(""), deviceStatus.getDeviceDensity());
                deviceJson.putOpt(StringDecoder.decode(""), deviceStatus.getVersion());
                deviceJson.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                deviceJson.putOpt(StringDecoder.decode(""), deviceStatus.getOperator());
                deviceJson.putOpt(StringDecoder.decode(""), Build.MANUFACTURER);

            }
            bodyJson.put(StringDecoder.decode(""), deviceJson);
            bodyJson.put(StringDecoder.decode(""), StatusJson.appToJson(appStatus));
            bodyJson.put(StringDecoder.decode(""), StatusJson.deviceToJson(deviceStatus));
            bodyJson.put(StringDecoder.decode(""), StatusJson.pluginToJson(pm));
            JSONObject buisJson = new JSONObject();
            JSONObject metricsJson = new JSONObject();
            // elapsed time in milliseconds since nanoTimeStamp
            metricsJson.put(StringDecoder.decode(""),
                    (System.nanoTime() - nanoTimeStamp) / 1000000);
            buisJson.put(StringDecoder.decode(""), metricsJson);
            bodyJson.put(StringDecoder.decode(""), buisJson);
        } catch (JSONException e) {
            GDTLogger.e(StringDecoder.decode(""), e);
        }
        return bodyJson.toString();
    }

    public final void report(Context context, SM sm, PM pm, DeviceStatus deviceStatus, APPStatus appStatus,
                             final long nanoTimeStamp) {
        if (reported) {
            return;
        }
        synchronized (StatusReporter.class) {
            if (reported) {
                return;
            }
            final String bodyJson = buildReportJson(sm, pm, deviceStatus, appStatus, nanoTimeStamp);
            GDTLogger.d(StringDecoder.decode("") + bodyJson);
            final String reportUrl = StringUtil.isEmpty(sm.getSuid()) ?
                    StringDecoder.decode("") :
                    StringDecoder.decode("");
            final long startTimestamp = System.currentTimeMillis();
            final PM finalPM = pm;
            NetworkCallBack callback = new NetworkCallBack() {

                @Override
                public void onException(Exception e) {
                    GDTLogger.e(StringDecoder.decode(""), e);
                    RetCodeService.getInstance()
                            .send(new RetCodeService.RetCodeInfo(StringDecoder.decode(""),
                                    StringDecoder.decode(""), "", -1,
                                    (int) (System.currentTimeMillis() - startTimestamp), 0, 0, 1));
                }

                @Override
                @SuppressWarnings("unused")
                public void onResponse(Request request, Response response) {
                    try {
                        if (response.getStatusCode() == 200) {
                            final String jsonData = response.getStringContent();
                            GDTLogger.d(StringDecoder.decode("") + jsonData);
                            if (StringUtil.isEmpty(jsonData)) {
                                GDTLogger
                                        .report(StringDecoder.decode(""));
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(jsonData);
                            int code = -1;
                            if (jsonObject.has(StringDecoder.decode(""))) {
                                code = jsonObject.getInt(StringDecoder.decode(""));
                            }
                            if (0 == code) {
                                if (null != finalPM) {
                                    try {
                                        finalPM.getPOFactory().config(1, jsonData);
                                    } catch (ProxyListener proxyListener) {
                                        proxyListener.printStackTrace();
                                    }
                                    if (jsonObject.has(StringDecoder.decode(""))) {
                                        JSONObject pSettingJson =
                                                jsonObject.getJSONObject(StringDecoder.decode(""));
                                        if (pSettingJson.has(StringDecoder.decode(""))
                                                && pSettingJson.has(StringDecoder.decode(""))) {
                                            String sig = pSettingJson.getString(StringDecoder.decode(""));
                                            String url = pSettingJson.getString(StringDecoder.decode(""));
                                            finalPM.update(sig, url);
                                        }
                                    }
                                }
                            } else {
                                GDTLogger.e(StringDecoder.decode("") + code);
                            }
                        } else {
                            GDTLogger
                                    .e(StringDecoder.decode(
                                            "") +
                                            response.getStatusCode());
                        }
                    } catch (IOException e) {
                        GDTLogger.e(StringDecoder.decode(""), e);
                    } catch (JSONException e) {
                        GDTLogger.e(StringDecoder.decode(
                                ""), e);
                    } finally {
                        RetCodeService.getInstance()
                                .send(new RetCodeService.RetCodeInfo(StringDecoder.decode(""),
                                        StringDecoder.decode(""), "", response.getStatusCode(),
                                        (int) (System.currentTimeMillis() - startTimestamp), 0, 0, 1));
                    }
                }
            };
            S2SSRequest request =
                    new S2SSRequest(reportUrl, bodyJson.getBytes(Charset.forName(StringDecoder.decode(""))));
            NetworkClientImpl.getInstance().submit(request, NetworkClient.Priority.High, callback);
            reported = Boolean.TRUE;
        }
    }
}
