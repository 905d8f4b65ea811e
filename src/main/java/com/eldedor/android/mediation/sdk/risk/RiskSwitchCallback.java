package com.eldedor.android.mediation.sdk.risk;

import android.text.TextUtils;

import com.eldedor.android.mediation.http.OkHttpCallBack;
import com.eldedor.android.mediation.sdk.MediationManager;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理风控配置下载响应的回调。
 */
final class RiskSwitchCallback extends OkHttpCallBack{

    public void onRiskSwitchResult(int statusCode, String body) {
        Map<String, Object> dataMap = new HashMap<>();
        if (statusCode == 200 && !TextUtils.isEmpty(body)) {
            int resultCode = RiskSwitchManager.parseResultCode(body);
            if (resultCode == 0) {
                boolean isOn = RiskSwitchManager.isSwitchOn(body);
                MediationManager.sRiskController.setSwitchOn(isOn);
                MediationManager.sSettings.setRiskSwitchConfig(body);
                dataMap.put(StringDecoder.decode(""), isOn);
            }
        }
        MediationManager.sSettings.setRiskSwitchUpdateTime(System.currentTimeMillis());
        dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        dataMap.put(StringDecoder.decode(""), statusCode);
        dataMap.put(StringDecoder.decode(""), body);
        MediationManager.sDataCollect.recordInternalData(StringDecoder.decode(""), dataMap);
        RiskSwitchManager.notifyCallbacks();
        //标记为可以再次发送请求
        RiskSwitchManager.requestInFlight = false;
    }

    @Override
    public void onError(final Exception e) {
        MediationManager.sSettings.setRiskSwitchUpdateTime(System.currentTimeMillis());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        dataMap.put(StringDecoder.decode(""), e.getMessage());
        MediationManager.sDataCollect.recordInternalData(StringDecoder.decode(""), dataMap);
        RiskSwitchManager.notifyCallbacks();
        //标记为可以再次发送请求
        RiskSwitchManager.requestInFlight = false;
    }

    @Override
    public void onResponse(int statusCode, Object body) {
        onRiskSwitchResult(statusCode, (String) body);
    }
}
