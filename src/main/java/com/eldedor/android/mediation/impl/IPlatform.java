package com.eldedor.android.mediation.impl;

import android.content.Context;

import com.eldedor.android.mediation.api.IInstallToastHelper;
import com.eldedor.android.mediation.tracking.IAdmUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * One ad network as the mediation sees it: its set-up and the loader types it offers per format
 * (null where it offers none).
 */
public interface IPlatform {
    boolean checkInitConfig(Context context, JSONObject initConfig);

    String getName();

    String getVersion();

    boolean initialize(Context context, IPlatformUniform uniform);

    List<IMaterialLoaderType> getEmbeddedType();

    List<IMaterialLoaderType> getStripType();

    List<IMaterialLoaderType> getPopupType();

    List<IMaterialLoaderType> getDrawType();

    List<IMaterialLoaderType> getIncentiveType();

    List<IMaterialLoaderType> getNotificationType();

    List<IMaterialLoaderType> getSplashType();

    IInstallToastHelper getInstallToastHelper();

    IAdmUtils getAdmUtils();
}
