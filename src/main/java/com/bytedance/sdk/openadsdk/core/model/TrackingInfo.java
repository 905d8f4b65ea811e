package com.bytedance.sdk.openadsdk.core.model;

import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import org.json.JSONObject;

public class TrackingInfo {
    private String sourceUrl;
    private String adTitle;
    private String packageName;
    private String appName;
    private int width;
    private int height;
    private int duration;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(final String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(final String adTitle) {
        this.adTitle = adTitle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(final String appName) {
        this.appName = appName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), getPackageName());
            obj.put(StringDecoder.decode(""), getDuration());
            obj.put(StringDecoder.decode(""), getHeight());
            obj.put(StringDecoder.decode(""), getAdTitle());
            obj.put(StringDecoder.decode(""), getAppName());
            obj.put(StringDecoder.decode(""), getWidth());
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return obj;
    }
}
