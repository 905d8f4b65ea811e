package com.eldedor.android.mediation.sdk.risk;

import android.text.TextUtils;

import com.eldedor.android.mediation.http.HttpCmd;
import com.eldedor.android.mediation.http.OkHttpProcessor;
import com.eldedor.android.mediation.sdk.MediationManager;

import app.monitor.StringDecoder;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RiskSwitchManager {
    public static final long UPDATE_INTERVAL_MS = TimeUnit.HOURS.toMillis(1);

    public static final String RISK_CODE_KEY = StringDecoder.decode("");
    public static final String SWITCH_ENABLED_KEY = StringDecoder.decode("");
    public static volatile boolean requestInFlight = false;
    public static CopyOnWriteArrayList<OnFinishListener> pendingCallbacks = new CopyOnWriteArrayList<>();

    // 检查风控配置，不等待结果
    public static synchronized void refresh() {
        RiskSwitchManager.fetchRiskSwitch(null);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    static void notifyCallbacks() {
        if (!pendingCallbacks.isEmpty()) {
            for (OnFinishListener listener : pendingCallbacks) {
                listener.onFinish();
            }
            pendingCallbacks.clear();
        }
    }

    public static boolean isSwitchOn(String riskResult) {
        if (TextUtils.isEmpty(riskResult)) {
            return true;
        }
        try {
            JSONObject resultJson = new JSONObject(riskResult);
            int resultCode = resultJson.getInt(RISK_CODE_KEY);
            if (resultCode != 0) {
                return true;
            }
            return resultJson.optBoolean(SWITCH_ENABLED_KEY, true);
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 异步获取最新的风控开关；功能未开启、没有token或已保存的配置仍有效时直接回调。
     *
     * @param callback 完成时的回调，可为null
     */
    public static synchronized void fetchRiskSwitch(OnFinishListener callback) {
        if (!MediationManager.sUtility.riskSwitchControlFunctionEnabled()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        if (TextUtils.isEmpty(MediationManager.sUtility.getToken())) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        String savedRiskSwitchConfig = MediationManager.sSettings.getRiskSwitchConfig();
        //已保存的开关为关闭且未过期，则无需检查新的开关状态，直接回调
        if (savedRiskSwitchConfig != null && !isSwitchOn(savedRiskSwitchConfig)) {
            long lastUpdateTimeStamp = MediationManager.sSettings.getRiskSwitchUpdateTime();
            if (lastUpdateTimeStamp > 0 && (System.currentTimeMillis() - lastUpdateTimeStamp) < UPDATE_INTERVAL_MS) {
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (requestInFlight) {
            return;
        }
        requestInFlight = true;
        OkHttpProcessor.getInstance().get(HttpCmd.GET_RISK_SWITCH.getUrl(), null, new RiskSwitchCallback());
    }

    static int parseResultCode(String riskResult) {
        if (TextUtils.isEmpty(riskResult)) {
            return -1;
        }
        int resultCode = -1;
        try {
            JSONObject resultJson = new JSONObject(riskResult);
            resultCode = resultJson.optInt(RISK_CODE_KEY, -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultCode;
    }
}
