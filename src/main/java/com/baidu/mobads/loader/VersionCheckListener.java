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
        owner.state.loader.releaseLoader();
        if (StringDecoder.decode("").equals(event.getType())) {
            owner.state.loader.packageInfo = new PluginInfo((String) event.getData().get(StringDecoder.decode("")));

            double remoteV = XAdSDKProxyVersion.getVersion();
            float localV = owner.state.loader.getPreferences().getFloat(StringDecoder.decode(""), 0.0f);
            Boolean mSameVersion = (float) owner.state.loader.packageInfo.getVersion() == localV;
            Boolean mPackageCompatible = remoteV <= owner.state.loader.packageInfo.getVersion() && Math.floor(remoteV) == Math.floor(owner.state.loader.packageInfo.getVersion());

            owner.state.loader.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + localV + StringDecoder.decode("") + mSameVersion + StringDecoder.decode("") + mPackageCompatible);
            // 判断是否需要更新
            if (minVersion < owner.state.loader.packageInfo.getVersion() &&
                    owner.state.loader.packageInfo != null &&
                    owner.state.loader.packageInfo.isEnabled() &&
                    mPackageCompatible &&
                    !mSameVersion) {
                owner.state.loader.startLoadThread(owner.state.loader.packageInfo);
            } else {
                if (owner.state.loader.retryPending) {
                    owner.state.loader.retryPending = false;
                    owner.state.loader.dispatchResult(false, StringDecoder.decode(""));
                }
            }
        } else {
            if (owner.state.loader.retryPending) {
                owner.state.loader.retryPending = false;
                owner.state.loader.dispatchResult(false, StringDecoder.decode(""));
            }
        }
    }
}
