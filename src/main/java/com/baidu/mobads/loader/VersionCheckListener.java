package com.baidu.mobads.loader;

import com.baidu.mobads.constants.XAdSDKProxyVersion;
import com.baidu.mobads.openad.interfaces.event.IOAdEvent;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;

import app.monitor.StringDecoder;

class VersionCheckListener implements IOAdEventListener {
    final AdRequestRunnable owner;
    final double minVersion;

    VersionCheckListener(AdRequestRunnable owner, double minVersion) {
        this.owner = owner;
        this.minVersion = minVersion;
    }

    @Override
    public void run(IOAdEvent event) {
        owner.state.containerProxy.releaseLoader();
        if (StringDecoder.decode("").equals(event.getType())) {
            owner.state.containerProxy.packageInfo = new PluginInfo((String) event.getData().get(StringDecoder.decode("")));

            double remoteV = XAdSDKProxyVersion.getVersion();
            float localV = owner.state.containerProxy.getPreferences().getFloat(StringDecoder.decode(""), 0.0f);
            Boolean mSameVersion = (float) owner.state.containerProxy.packageInfo.getVersion() == localV;
            Boolean mPackageCompatible = remoteV <= owner.state.containerProxy.packageInfo.getVersion() && Math.floor(remoteV) == Math.floor(owner.state.containerProxy.packageInfo.getVersion());

            owner.state.containerProxy.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + localV + StringDecoder.decode("") + mSameVersion + StringDecoder.decode("") + mPackageCompatible);
            // 判断是否需要更新
            if (minVersion < owner.state.containerProxy.packageInfo.getVersion() &&
                    owner.state.containerProxy.packageInfo != null &&
                    owner.state.containerProxy.packageInfo.isEnabled() &&
                    mPackageCompatible &&
                    !mSameVersion) {
                owner.state.containerProxy.startLoadThread(owner.state.containerProxy.packageInfo);
            } else {
                if (owner.state.containerProxy.retryPending) {
                    owner.state.containerProxy.retryPending = false;
                    owner.state.containerProxy.dispatchResult(false, StringDecoder.decode(""));
                }
            }
        } else {
            if (owner.state.containerProxy.retryPending) {
                owner.state.containerProxy.retryPending = false;
                owner.state.containerProxy.dispatchResult(false, StringDecoder.decode(""));
            }
        }
    }
}
