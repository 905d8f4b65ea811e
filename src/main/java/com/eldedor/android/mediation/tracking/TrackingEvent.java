package com.eldedor.android.mediation.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrackingEvent {
    private final static String BASE_EVENT_NAME = StringDecoder.decode("");



    private int eventType;
    private int adPlatform;
    private String format;
    private String unitId;
    private String placementId;
    private int networkId;
    private String appKey;
    private String packageName;
    private int versionCode;
    private String versionName;
    private String manufacturer;
    private String model;
    private String osVersion;

    private Context context;

    private Map<String, Object> appKeyParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(StringDecoder.decode(""), appKey);
        return params;
    }

    private Map<String, Object> buildParams(){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(StringDecoder.decode(""), eventType);
        params.put(StringDecoder.decode(""),adPlatform);
        params.put(StringDecoder.decode(""), format);
        params.put(StringDecoder.decode(""), unitId);
        params.put(StringDecoder.decode(""), placementId);
        params.put(StringDecoder.decode(""), networkId);
        params.put(StringDecoder.decode(""), packageName);
        params.put(StringDecoder.decode(""), versionName);
        params.put(StringDecoder.decode(""), manufacturer);
        params.put(StringDecoder.decode(""), model);
        params.put(StringDecoder.decode(""), osVersion);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return params;
    }

    public void reportStatus(int status) {
        JSONObject extraParams = new JSONObject(appKeyParams());
        Map<String, Object> params = buildParams();
        TrackingReporter.report(StringDecoder.decode(""), params, extraParams);
    }

    public void reportLoad() {
        JSONObject extraParams = new JSONObject(appKeyParams());
        Map<String, Object> params = buildParams();
        TrackingReporter.report(StringDecoder.decode(""), params, extraParams);
    }

    public void reportFailure() {
        JSONObject extraParams = new JSONObject(appKeyParams());
        Map<String, Object> params = buildParams();
        TrackingReporter.report(StringDecoder.decode(""), params, extraParams);
    }

    public void reportShow(Object nativeAd) {
        String event = StringDecoder.decode("");
        JSONObject extraParams = new JSONObject(appKeyParams());
        Adm admObj = AdmResolver.resolveAdm(adPlatform, nativeAd);
        if (admObj != null) {
            admObj.writeTo(extraParams);
            ConversionTracker.getInstance().putPlacement(placementId, admObj.getApp());
        }
        Map<String, Object> params = buildParams();
        TrackingReporter.report(event, params, extraParams);
    }

    public void reportAndTrackConversion() {
        JSONObject extraParams = new JSONObject(appKeyParams());
        Map<String, Object> params = buildParams();
        TrackingReporter.report(StringDecoder.decode(""), params, extraParams);
        ConversionTracker.getInstance().addPending(context, placementId, this);
    }

    public static class Builder {
        private int eventType;
        private int adPlatform;
        private String format;
        private String unitId;
        private String placementId;
        private int networkId;
        private String appKey;
        private String packageName;
        private int versionCode;
        private String versionName;
        private String manufacturer;
        private String model;
        private String osVersion;

        private Context context;

        public Builder(Context context) {
            packageName = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = info.versionCode;
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // do nothing
            }
            manufacturer = Build.MANUFACTURER;
            model = Build.MODEL;
            osVersion = Build.VERSION.RELEASE;
            this.context = context;
        }

        public Builder setFormat(String format) {
            this.format = format;
            return this;
        }

        public Builder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public Builder setEventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAdPlatform(int adPlatform) {
            this.adPlatform = adPlatform;
            return this;
        }

        public Builder setNetworkId(int networkId) {
            this.networkId = networkId;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public TrackingEvent build() {
            return new TrackingEvent(this);
        }
    }

    private TrackingEvent(Builder builder) {
        this.eventType = builder.eventType;
        this.adPlatform = builder.adPlatform;
        this.format = builder.format;
        this.unitId = builder.unitId;
        this.placementId = builder.placementId;
        this.networkId = builder.networkId;
        this.appKey = builder.appKey;
        this.packageName = builder.packageName;
        this.versionCode = builder.versionCode;
        this.versionName = builder.versionName;
        this.manufacturer = builder.manufacturer;
        this.model = builder.model;
        this.osVersion = builder.osVersion;
        this.context = builder.context;
    }
}
