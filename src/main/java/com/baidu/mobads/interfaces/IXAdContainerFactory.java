package com.baidu.mobads.interfaces;

import android.content.Context;

import com.baidu.mobads.interfaces.download.activate.IXAppInfo;
import com.baidu.mobads.interfaces.download.activate.IXMonitorActivation;
import com.baidu.mobads.interfaces.utils.IXAdLogger;

/** The entry of the ad plugin that the loader loads from its jar (constructed with a Context). */
public interface IXAdContainerFactory {
    double getRemoteVersion();

    void setDebugMode(Boolean debug);

    void handleShakeVersion(double version, String tag);

    IXAppInfo createAppInfo();

    IXMonitorActivation getXMonitorActivation(Context context, IXAdLogger logger);
}
