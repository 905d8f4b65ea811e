/*
 * Connects the Baidu ad SDK to the mediation's IPlatform contract. checkInitConfig must run before
 * initialize, because it fills appSid, which initialize passes to the SDK; initialize also stores
 * the shared IPlatformUniform in a static field. The get*Type methods wrap loaders cached by
 * MaterialLoaderFactory, so repeated calls return the same loader.
 */
package com.eldedor.android.mediation.impl.bd;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobad.video.XAdManager;
import com.baidu.mobads.AdView;
import com.baidu.mobads.constants.XAdSDKProxyVersion;
import com.eldedor.android.mediation.api.IInstallToastHelper;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.tracking.IAdmUtils;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BDPlatform implements IPlatform{

    static final boolean DEBUG = true;
    /**
     * Static so that click listeners in this package can report to it without a platform
     * reference; it must be set by initialize before any click is tracked.
     */
    static IPlatformUniform platformUniform;
    private String appSid;

    @Override
    public boolean checkInitConfig(Context context, JSONObject initConfig) {
        // optString returns an empty string rather than null for a missing key, so the isEmpty
        // check covers both a missing and a blank id.
        appSid = initConfig.optString(StringDecoder.decode("VkARaVhW"));
        if(TextUtils.isEmpty(appSid)) {
            throw new IllegalArgumentException(StringDecoder.decode("WV9BVFBbVRNEVEJHPl1UFBdDBEIRW0VGDVsSWg5WRUxeXBJpXFdVDwVBW1gPa1lWXkQ+VV5cVw8D"));
        }
        return true;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("VVEIUkQ=");
    }

    @Override
    public String getVersion () {
        return String.valueOf(XAdSDKProxyVersion.getVersion());
    }

    @Override
    public boolean initialize(Context context, IPlatformUniform uniform) {
        platformUniform = uniform;
        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
        // The same id from checkInitConfig goes to two separate SDK entry points, the static
        // AdView and the XAdManager instance.
        AdView.setAppSid(context, appSid);
        XAdManager.getInstance(context).setAppSid(appSid);
        return true;
    }

    @Override
    public List<IMaterialLoaderType> getEmbeddedType() {
        List<IMaterialLoaderType> types =  new ArrayList<>();
        // A new list on each call, but the loader inside is the factory's cached instance.
        types.add(MaterialLoaderFactory.getEmbeddedLoader(this));
        return types;
    }

    @Override
    public List<IMaterialLoaderType> getStripType() {
        List<IMaterialLoaderType> types =  new ArrayList<>();
        types.add(MaterialLoaderFactory.getStripLoader(this));
        return types;
    }

    @Override
    public List<IMaterialLoaderType> getPopupType() {
        List<IMaterialLoaderType> types =  new ArrayList<>();
        types.add(MaterialLoaderFactory.getPopupLoader(this));
        return types;
    }

    @Override
    public List<IMaterialLoaderType> getDrawType() {
        // Null rather than an empty list, so callers must null-check this format.
        return null;
    }

    @Override
    public List<IMaterialLoaderType> getIncentiveType() {
        List<IMaterialLoaderType> types = new ArrayList<>();
        types.add(MaterialLoaderFactory.getIncentiveLoader(this));
        return types;
    }

    @Override
    public List<IMaterialLoaderType> getNotificationType() {
        return null;
    }

    @Override
    public List<IMaterialLoaderType> getSplashType() {
        return null;
    }

    @Override
    public IInstallToastHelper getInstallToastHelper() {
        return null;
    }

    @Override
    public IAdmUtils getAdmUtils() {
        return null;
    }
}
