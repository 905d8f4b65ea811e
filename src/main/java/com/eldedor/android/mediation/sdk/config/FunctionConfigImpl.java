package com.eldedor.android.mediation.sdk.config;

import android.text.TextUtils;

import com.eldedor.android.mediation.api.IFunctionConfig;
import com.eldedor.android.mediation.api.IFunctionConfigReaderPolicy;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;

import app.monitor.StringDecoder;
import app.monitor.PayloadDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionConfigImpl implements IFunctionConfig {


    // 功能配置
    public String functionConfig;
    public String ruleConfig;
    // 配置版本
    public String version;
    public String referrer;
    public long lockTime;
    public long cacheExpireSeconds = 10800L;


    public long impressionWindow;
    public long clickWindow;
    public long policyWindow;

    public int configErrorCode = 0;
    private HashMap<String, PlacementLimits> placementLimits = new HashMap<>();
    private static final String ALL_KEY = StringDecoder.decode("");
    private FunctionConfigImpl.ReaderPolicy readerPolicy;
    static class ReaderPolicy implements IFunctionConfigReaderPolicy{
        private ReaderPolicy(){

        }
        boolean enabled = false;
        Map<String, Integer> adFreeCounts  = new HashMap<>();
        Map<String, Integer> adFrequencyCounts = new HashMap<>();
        public Map<String, Integer> getAdFreeReaderPolicy(){
            return adFreeCounts;
        }

        public Map<String, Integer> getAdFrequencyReaderPolicy(){
            return adFrequencyCounts;
        }

        public boolean isAdReaderPolicyEnable(){
            return enabled;
        }
    };

    public FunctionConfigImpl(){}

    public void parseConfig(String json){
        functionConfig = null;
        ruleConfig = null;
        referrer = null;

        try {
            JSONObject jb = new JSONObject(json);
            boolean enabledForSubscription = jb.optBoolean(StringDecoder.decode(""), false);
            impressionWindow = jb.optLong(StringDecoder.decode(""), 0);
            clickWindow = jb.optLong(StringDecoder.decode(""),0);
            lockTime = jb.optLong(StringDecoder.decode(""), 0);

            JSONObject obj = jb;
            policyWindow = jb.optLong(StringDecoder.decode(""), 0);
            if (enabledForSubscription){
                // 配置内容经过编码，先解码再解析
                String json2 = PayloadDecoder.decode(jb.getString(StringDecoder.decode("")));
                obj = new JSONObject(json2);
            }

            long oBufferWindow = obj.optLong(StringDecoder.decode(""), 0);
            if (obj.has(StringDecoder.decode("")) && oBufferWindow <= 0) {
                JSONArray arr = obj.getJSONArray(StringDecoder.decode(""));
                for (int i = 0; i < arr.length(); ++i) {
                    JSONObject pl = arr.getJSONObject(i);
                    String placementId = pl.optString(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(placementId)) {
                        PlacementLimits pls  = new PlacementLimits();
                        pls.impressionLimit = pl.optInt(StringDecoder.decode(""),0);
                        pls.impressionInterval = pl.optInt(StringDecoder.decode(""),0);
                        pls.clickLimit = pl.optInt(StringDecoder.decode(""),0);
                        pls.clickInterval = pl.optInt(StringDecoder.decode(""),0);
                        placementLimits.put(placementId, pls);
                    }

                    String readerPolicyArr = pl.optString(StringDecoder.decode(""));
                    if(!TextUtils.isEmpty(readerPolicyArr)){
                        readerPolicy = new FunctionConfigImpl.ReaderPolicy();
                        readerPolicy.enabled = pl.optBoolean(StringDecoder.decode(""),false);
                        JSONArray freePolicy = pl.optJSONArray(StringDecoder.decode(""));
                        if(freePolicy != null){
                            for (int i1 = 0; i1 < freePolicy.length(); i1++) {
                                JSONObject report = freePolicy.getJSONObject(i1);
                                String key = report.optString(StringDecoder.decode(""));
                                int value = report.optInt(StringDecoder.decode(""), 0);
                                if(!key.isEmpty()) {
                                    readerPolicy.adFreeCounts.put(key, value);
                                }
                            }
                        }
                        JSONArray freqPolicy = pl.optJSONArray(StringDecoder.decode(""));
                        if(freqPolicy != null){
                            for (int i1 = 0; i1 < freqPolicy.length(); i1++) {
                                JSONObject report = freqPolicy.getJSONObject(i1);
                                String key = report.optString(StringDecoder.decode(""));
                                int value = report.optInt(StringDecoder.decode(""), 0);
                                if(!key.isEmpty()) {
                                    readerPolicy.adFrequencyCounts.put(key, value);
                                }
                            }
                        }
                    }
                }
                functionConfig = arr.toString();
            }
            if (obj.has(StringDecoder.decode("")))  {
                JSONArray mPlacementArray = obj.getJSONArray(StringDecoder.decode(""));
                ruleConfig = mPlacementArray.toString();
            }
            String versionStr = jb.optString(StringDecoder.decode(""));
            this.version = versionStr;
            if (!TextUtils.isEmpty(versionStr)) {
                JSONObject versionObj = new JSONObject(versionStr);
                referrer = versionObj.optString(StringDecoder.decode(""));
            }
            cacheExpireSeconds = jb.optLong(StringDecoder.decode(""),
                    cacheExpireSeconds);

            int errorCode = DeviceInfoUtils.checkConfig(json);
            if(errorCode != 0) {
                configErrorCode = errorCode;
            } else {
                configErrorCode = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            configErrorCode = 8002;
        } catch (Exception e) {
            e.printStackTrace();
            configErrorCode = 8004;
        }
    }

    static class PlacementLimits{
        private PlacementLimits(){

        };
        int impressionLimit = 0;
        int impressionInterval = 0;
        int clickLimit = 0;
        int clickInterval = 0;
    }

    public int getConfigErrorCode() {
        return configErrorCode;
    }

    public int getImpressionLimit(String placementId) {
        PlacementLimits pl = placementLimits.get(placementId);
        if (pl == null) {
            return 0;
        }
        return pl.impressionLimit;
    }

    public int getImpressionLimitForAll() {
        PlacementLimits pl = placementLimits.get(ALL_KEY);
        if (pl == null) {
            return 0;
        }
        return pl.impressionLimit;
    }

    public int getImpressionInterval(String placementId) {
        PlacementLimits pl = placementLimits.get(placementId);
        if (pl == null) {
            return 0;
        }
        return pl.impressionInterval;
    }

    public int getImpressionIntervalForAll() {
        PlacementLimits pl = placementLimits.get(ALL_KEY);
        if (pl == null) {
            return 0;
        }
        return pl.impressionInterval;
    }

    public int getClickLimit(String placementId) {
        PlacementLimits pl = placementLimits.get(placementId);
        if (pl == null) {
            return 0;
        }
        return pl.clickLimit;
    }

    public int getClickLimitForAll() {
        PlacementLimits pl = placementLimits.get(ALL_KEY);
        if (pl == null) {
            return 0;
        }
        return pl.clickLimit;
    }

    public int getClickInterval(String placementId) {
        PlacementLimits pl = placementLimits.get(placementId);
        if (pl == null) {
            return 0;
        }
        return pl.clickInterval;
    }

    public int getClickIntervalForAll() {
        PlacementLimits pl = placementLimits.get(ALL_KEY);
        if (pl == null) {
            return 0;
        }
        return pl.clickInterval;
    }

    public IFunctionConfigReaderPolicy getReaderPolicyConfig(){
        return readerPolicy;
    };

    @Override
    public String getFunctionConfig() {
        return functionConfig;
    }

    @Override
    public String getReferrer() {
        return referrer;
    }

    @Override
    public String getVersion() {
        return version;
    }
}
