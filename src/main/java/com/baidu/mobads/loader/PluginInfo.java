/*
 * Holds the metadata of a plugin package: version, download URL, digest, enabled and forced flags,
 * and an extra string. An instance is parsed from a JSON string, copied from another instance with
 * new extra and forced values, or rebuilt from a Parcel. writeToParcel and the Parcel constructor
 * must use the same field order. getUrl passes the stored URL through the SDK's URL utility before
 * returning it.
 */
package com.baidu.mobads.loader;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程下发的插件包信息
 */
public class PluginInfo implements Parcelable {
    private double version;
    private String url;
    private String digest;
    private int enabled;
    private int forced;
    private JSONObject json;
    private String extra;

    public PluginInfo(String strJson) {
        try {
            json = new JSONObject(strJson);
            // A missing or mistyped key throws JSONException, which skips the remaining
            // assignments, so url, digest, extra and forced keep their defaults.
            version = json.getDouble(StringDecoder.decode(""));
            url = json.getString(StringDecoder.decode(""));
            digest = json.getString(StringDecoder.decode(""));
            enabled = 1;
            extra = "";
            forced = 0;
        } catch (JSONException e) {
            enabled = 0;
        }
        // This overrides the value set in the try or catch, so enabled depends only on whether
        // getUrl returns non-null.
        enabled = (getUrl() == null) ? 0 : 1;
    }

    public PluginInfo(PluginInfo src, String extra, Boolean forced) {
        version = src.getVersion();
        url = src.getUrl();
        digest = src.getDigest();
        enabled = src.isEnabled() ? 1 : 0;
        this.extra = extra;
        this.forced = forced ? 1 : 0;
    }

    /**
     * Reads in the order writeToParcel writes: digest, enabled, url, version, extra, forced.
     */
    PluginInfo(Parcel p) {
        digest = p.readString();
        enabled = p.readInt();
        url = p.readString();
        version = p.readDouble();
        extra = p.readString();
        forced = p.readInt();
    }

    public Boolean isEnabled() {
        return enabled == 1;
    }

    /**
     * 返回插件版本号
     *
     * @返回值 插件版本
     */
    public double getVersion() {
        return version;
    }

    /**
     * 返回插件下载链接
     *
     * @返回值 插件下载链接
     */
    public String getUrl() {
        return XAdSDKFoundationFacade.getInstance().getURIUitls().replaceURLWithSupportProtocol(url);
    }

    /**
     * 返回插件摘要
     *
     * @返回值 插件摘要
     */
    public String getDigest() {
        return digest;
    }

    /**
     * 返回扩展字符
     *
     * @返回值 扩展字符
     */
    public String getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(digest);
        dest.writeInt(enabled);
        // The raw stored url is written, not the value rewritten by getUrl. getUrl applies the
        // rewrite again after the instance is rebuilt.
        dest.writeString(url);
        dest.writeDouble(version);
        dest.writeString(extra);
        dest.writeInt(forced);
    }

    public static final Parcelable.Creator<PluginInfo> CREATOR = new PluginInfoCreator();

}
