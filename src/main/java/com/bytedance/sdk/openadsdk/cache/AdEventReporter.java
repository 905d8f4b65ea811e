package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.AdCacheUtils;
import com.bytedance.sdk.openadsdk.core.EventSender;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.PlayConfig;
import com.bytedance.sdk.openadsdk.core.session.SessionTracker;
import com.bytedance.sdk.openadsdk.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceInfo;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {

    public static void reportEvent(final Context context, AdInfo adInfo, String tag, Map<String,
            Object> extraParams){
        Context c = context;
        if(c == null){
            c = SdkContext.getContext();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode(""), DeviceInfo.collect(c).toString());
            jsonObj.put(StringDecoder.decode(""), adInfo.isFlagged() ? 1 : 0);
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            jsonObject.putOpt(StringDecoder.decode(""), adInfo.getExtraInfo());
            float v_d = Double.valueOf(System.currentTimeMillis() / 1000- AdReportUtils.parseCreateTime(adInfo.getExtraInfo())).floatValue();
            jsonObject.putOpt(StringDecoder.decode(""), v_d > 0 ? v_d : 0);
        } catch (JSONException e) {

        }
        EventEntry entry = EventEntry.createWithContext(c, tag,                       StringDecoder.decode(""), adInfo.getAdId(), jsonObject);
        SdkContext.getEventRecorder().addItem(entry);
        String webUrl = AdCacheUtils.getWebUrl(SdkContext.getContext());
        if (!TextUtils.isEmpty(webUrl)) {
            List<String> tracks = adInfo.getTrackingUrls();
            SdkContext.getTrackingSender().report(webUrl, tracks, true);
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")+adInfo.getAdId());
        }
        if (!TextUtils.isEmpty(AdCacheUtils.getWebUrl(context))) {
            EventSender.forUrl(AdCacheUtils.getWebUrl(context)).send(StringDecoder.decode(""));
        }
    }

    public static void reportDuration(AdInfo adInfo, String tag,String label, long duration){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode(""), DeviceInfo.collect(SdkContext.getContext()).toString());
            if(label.equals(StringDecoder.decode(""))){
                jsonObj.put(StringDecoder.decode(""), duration);
            }else if(label.equals(StringDecoder.decode(""))){
                jsonObj.put(StringDecoder.decode(""), duration);
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            jsonObject.putOpt(StringDecoder.decode(""), adInfo.getExtraInfo());
        } catch (JSONException e) {

        }
        EventEntry entry = EventEntry.createWithContext(SdkContext.getContext(),
                    tag, label, adInfo.getAdId(), jsonObject);
        SdkContext.getEventRecorder().addItem(entry);
    }
    public static void reportEventWithMap(AdInfo adInfo,String tag, Map<String, Object> extra){
        Context context = SdkContext.getContext();
        JSONObject jsonObject = new JSONObject();
        if (extra != null && extra.size() > 0) {
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(StringDecoder.decode(""), DeviceInfo.collect(context).toString());
                Object t = extra.remove(StringDecoder.decode(""));
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                if(t instanceof Long) {
                    jsonObject.put(StringDecoder.decode(""), t);
                }else{
                    jsonObject.put(StringDecoder.decode(""),0);
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,StringDecoder.decode(""), jsonObject);
        } else {
            logSimple(context, adInfo, tag,StringDecoder.decode(""));
        }
    }
    public static void reportPlayConfigEvent(final Context context, final String tag, AdInfo adInfo, PlayConfig playConfig, String label,
                              boolean isCodeIdSame, Map<String, Object> extraParams) {
        Context c = context;
        if(c == null){
            c = SdkContext.getContext();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (playConfig != null) {
                JSONObject jsonObj = playConfig.toJson();
                jsonObj.put(StringDecoder.decode(""), DeviceInfo.collect(c).toString());
                jsonObj.put(StringDecoder.decode(""), isCodeIdSame);
                if (extraParams != null) {
                    for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                        jsonObj.put(entry.getKey(), entry.getValue());
                    }
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            }
            jsonObject.putOpt(StringDecoder.decode(""), adInfo.getExtraInfo());
            float v_d = Double.valueOf(System.currentTimeMillis() / 1000- AdReportUtils.parseCreateTime(adInfo.getExtraInfo())).floatValue();
            jsonObject.putOpt(StringDecoder.decode(""), v_d > 0 ? v_d : 0);
        } catch (JSONException e) {

        }
        EventEntry entry = EventEntry.createWithContext(c,label, tag,adInfo.getAdId(), jsonObject);
        SdkContext.getEventRecorder().addItem(entry);
        String webUrl = AdCacheUtils.getWebUrl(SdkContext.getContext());
        if (!TextUtils.isEmpty(webUrl) && StringDecoder.decode("").equals(tag)) {
            List<String> tracks = adInfo.getExtraTrackingUrls();
            SdkContext.getTrackingSender().report(webUrl, tracks, true);
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug(StringDecoder.decode(""), tag +" "+adInfo.getAdId());
        }
    }

    public static void reportAction(Context context, AdInfo adInfo,final String tag, Map<String, Object> extraParams){
        Context c = context;
        if(c == null){
            c = SdkContext.getContext();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.decode(""), adInfo.getExtraInfo());
        } catch (Exception e) {

        }
        EventEntry entry = EventEntry.createWithContext(c,tag,StringDecoder.decode(""), adInfo.getAdId(), jsonObject);
        SdkContext.getEventRecorder().addItem(entry);
    }


    public static void reportJson(Context context, AdInfo adInfo,String tag,String label,JSONObject jsonObject) {
        if(jsonObject != null) {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put(StringDecoder.decode(""), jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            logWithJson(context,adInfo,tag,label,jsonObj);
        }else{
            logSimple(context,adInfo,tag,label);
        }
    }
    public static void reportMapEvent(Context context,AdInfo adInfo,String tag,String label,Map<String,Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        if (extraParams != null && extraParams.size() > 0) {
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,label,jsonObject);
        } else {
            logSimple(context, adInfo, tag,label);
        }
    }

    public static void reportDefaultEvent(final Context context, AdInfo adInfo) {
        logSimple(context, adInfo,StringDecoder.decode(""),StringDecoder.decode(""));
    }

    public static void reportWithTag(Context context,AdInfo adInfo,String tag,Map<String,Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        if (extraParams != null && extraParams.size() > 0) {
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,StringDecoder.decode(""),tag,jsonObject);
        } else {
            logSimple(context,adInfo,StringDecoder.decode(""),tag);
        }
    }

    public static void reportWithLabels(Context context,AdInfo adInfo,String tag,String label,Map<String,Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        if (extraParams != null && extraParams.size() > 0) {
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,label,jsonObject);
        } else {
            logSimple(context, adInfo,tag,label);
        }
    }

    public static void reportLabelMap(Context context,AdInfo adInfo,String tag,String label,Map<String,Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        if (extraParams != null && extraParams.size() > 0) {
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,label,jsonObject);
        } else {
            logSimple(context, adInfo, tag,label);
        }
    }

    public static void reportIndexed(Context context,AdInfo adInfo,String tag,String label,int reqCount,String reqUrl,Map<String,Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), reqCount);
            jsonObject.put(StringDecoder.decode(""), reqUrl);
            if(extraParams != null) {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logWithJson(context, adInfo,tag,label,jsonObject);
    }

    public static void reportOptionalMap(Context context,AdInfo adInfo,String tag,String label,Map<String,Object> extraParams) {
        if(extraParams!= null && extraParams.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,label,jsonObject);
        }else{
            logSimple(context, adInfo, tag, label);
        }
    }


    public static void reportCountMap(Context context, AdInfo adInfo, String tag, String label, int count, Map<String, Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), count);
            JSONObject jsonObj = new JSONObject();
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logWithJson(context, adInfo, tag, label, jsonObject);
    }

    public static void reportOptionalMapEvent(Context context,AdInfo adInfo,String tag,String label,Map<String,Object> extraParams) {
        if(extraParams!= null && extraParams.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,label,jsonObject);
        }else{
            logSimple(context, adInfo, tag, label);
        }
    }

    public static void reportOptionalMapAction(Context context,AdInfo adInfo,String tag,String label,Map<String,Object> extraParams) {
        if(extraParams!= null && extraParams.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,label,jsonObject);
        }else{
            logSimple(context, adInfo, tag,label);
        }
    }


    public static void reportOptionalMapStatus(Context context, AdInfo adInfo, String tag, String label, Map<String, Object> extraParams) {
        if (extraParams != null && extraParams.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,label,jsonObject);
        } else {
            logSimple(context, adInfo, tag,label);
        }
    }

    public static void reportOptionalMapState(Context context,AdInfo adInfo,String tag,String label,Map<String,Object> extraParams) {
        if(extraParams!= null && extraParams.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject();
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (Exception e) {

            }
            logWithJson(context, adInfo,tag,label,jsonObject);
        }else{
            logSimple(context, adInfo, tag,label);
        }
    }


    public static void reportWithDefaultValue(Context context,AdInfo adInfo,String tag,String label,Map<String,Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (extraParams != null && extraParams.size() > 0) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logWithJson(context, adInfo,tag,label,jsonObject);
    }


    public static void reportDislike(AdInfo adInfo, List<FilterWord> option) {
        DislikeManager.getInstance().submit(adInfo,option);
        if (Logger.isDebugEnabled()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")+adInfo.getAdId());
        }
    }


    public static void reportEmpty(AdInfo adInfo) {
        // Intentionally does nothing.
    }



    public static void reportLong(final Context context, long tag,AdInfo adInfo) {
        if (context!= null && adInfo != null) {
            String label = StringDecoder.decode("");
            JSONObject jsonObject = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put(StringDecoder.decode(""), tag);
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            logWithJson(context, adInfo,label,StringDecoder.decode(""), jsonObject);
        }
    }

    public static void reportSimpleTag(final Context context,AdInfo adInfo,String tag) {
        logSimple(context, adInfo,tag,StringDecoder.decode(""));
    }

    public static void reportSafeEvent(Context context, AdInfo adInfoinfo,String tag,String label, Map<String, Object> extra) {
        JSONObject extraObj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    extraObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), extraObj.toString());
        } catch (Throwable e) {
            Logger.error(e.toString());
        }
        logWithJson(context,adInfoinfo,tag,label,jsonObject);
    }

    public static void reportSafeAction(Context context, AdInfo adInfoinfo,String tag,String label, Map<String, Object> extra) {
        JSONObject extraObj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    extraObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), extraObj.toString());
        } catch (Throwable e) {
            Logger.error(e.toString());
        }
        logWithJson(context,adInfoinfo,tag,label,jsonObject);
    }

    public static void reportSafeForward(Context context, AdInfo adInfoinfo,String tag,String label, Map<String, Object> extra) {
        reportSafeEventImpl(context,adInfoinfo,tag,label,extra);
    }

    public static void reportSafeEventImpl(Context context, AdInfo adInfoinfo,String tag,String label, Map<String, Object> extra) {
        JSONObject extraObj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    extraObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), extraObj.toString());
        } catch (Throwable e) {
            Logger.error(e.toString());
        }
        logWithJson(context,adInfoinfo,tag,label,jsonObject);
    }

    private static void logSimple(Context context,AdInfo adInfoinfo,String tag,String event) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.decode(""), adInfoinfo.getExtraInfo());
        } catch (JSONException e) {

        }
        EventEntry entry = EventEntry.createWithContext(context, tag,event, adInfoinfo.getAdId(), jsonObject);
        SdkContext.getEventRecorder().addItem(entry);
        if (Logger.isDebugEnabled()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")+tag+StringDecoder.decode("")+event+" "+adInfoinfo.getAdId());
        }
    }

    private static void logWithJson(Context context,AdInfo adInfoinfo,String tag,String event,JSONObject jsonObject) {
        if (adInfoinfo == null) {
            return;
        }
        if (jsonObject != null) {
            try {
                jsonObject.putOpt(StringDecoder.decode(""), adInfoinfo.getExtraInfo());
            } catch (JSONException e) {

            }
        }
        EventEntry entry = EventEntry.createWithContext(context, tag,event, adInfoinfo.getAdId(), jsonObject);
        SdkContext.getEventRecorder().addItem(entry);
        if (Logger.isDebugEnabled()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")+tag+StringDecoder.decode("")+event+" "+adInfoinfo.getAdId());
        }
    }

    public static void reportSessionTime(Context context, String tag,long timeStamp){
        SessionTracker.track(context,tag,timeStamp);
    }

    public static void reportSafeJson(Context context, AdInfo adInfo, String tag, String label, Map<String, Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObj = new JSONObject();
        try {
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logWithJson(context, adInfo, tag, label, jsonObject);
    }

    public static void reportSafeJsonAlt(Context context, AdInfo adInfo, String tag, String label, Map<String, Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObj = new JSONObject();
        try {
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logWithJson(context, adInfo, tag, label, jsonObject);
    }


    public static void reportWithValues(String label,String extra,String tag,long timeStamp,long playDuration,JSONObject jsonObject) {
        if(jsonObject != null) {
            JSONObject jsonObj = new JSONObject();
            try {
                String jsonString = jsonObject.optString(StringDecoder.decode(""), null);
                if (jsonString != null) {
                    jsonObj = new JSONObject(jsonString);
                }
                jsonObj.put(StringDecoder.decode(""), DeviceInfo.collect(SdkContext.getContext()).toString());
                jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
                jsonObject.put(StringDecoder.decode(""),extra);
                if(StringDecoder.decode("").equals(tag) ) {
                    String createTime = jsonObject.optString(StringDecoder.decode(""));
                    float v_d = Double.valueOf(System.currentTimeMillis() / 1000 - AdReportUtils.parseCreateTime(createTime)).floatValue();
                    jsonObject.putOpt(StringDecoder.decode(""), v_d > 0 ? v_d : 0);
                }
            } catch (JSONException e) {

            }
        }
        EventEntry entry = EventEntry.createWithValues(label, extra,tag,timeStamp,playDuration, jsonObject);
        SdkContext.getEventRecorder().addItem(entry);
        if (Logger.isDebugEnabled()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static void reportJsonAlt(Context context, AdInfo adInfo, String tag, String label, JSONObject extraParams) {
        if (extraParams == null) {
            extraParams = new JSONObject();
        }
        logWithJson(context, adInfo,tag,label, extraParams);
    }

    public static void reportMapSafe(Context context, AdInfo adInfo, String tag, String label,
                                     Map<String, Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObj = new JSONObject();
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logWithJson(context, adInfo,tag,label,jsonObject);
    }

    public static void reportPlain(Context context, AdInfo adInfo, String tag, String label) {
        logSimple(context, adInfo,tag,label);
    }

    public static void reportPlainAlt(Context context, AdInfo adInfo, String tag, String label) {
        logSimple(context, adInfo,tag,label);
    }


    public static void reportSafeOptional(Context context, AdInfo adInfo, String tag, String label, Map<String, Object> extraParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObj = new JSONObject();
            if (extraParams != null) {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
        } catch (Exception e) {

        }
        logWithJson(context, adInfo, tag, label, jsonObject);
    }

    public static void reportTaggedLabel(Context context, AdInfo adInfo, String lbl, String compareValue, Map<String, Object> extra) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode(""), compareValue);
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
        } catch (Throwable e) {

        }
        logWithJson(context, adInfo, lbl, StringDecoder.decode(""), jsonObject);
    }

    public static void reportLongIndexed(Context context, AdInfo adInfo, String tag, String label, long value, int index, Map<String, Object> extra) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), value);
            jsonObject.put(StringDecoder.decode(""), index);
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObj.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logWithJson(context, adInfo, tag, label, jsonObject);
    }
}
