package com.baidu.mobads.loader;

import android.os.Build;

import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.request.AdEventInfo;
import com.baidu.mobads.openad.request.AdUrlLoader;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.util.HashMap;

class AdRequestRunnable implements Runnable  {
    final LoadRequest state;

    AdRequestRunnable(LoadRequest loadRequest) {
        this.state = loadRequest;
    }

    @Override
    public void run() {
        try {
            IXAdURIUitls uriUitls = XAdSDKFoundationFacade.getInstance().getURIUitls();
            double version = 0.0d;
            if (this.state.reloadRequired) {
                version = AdContainerLoader2.containerProxy.remoteVersion;
            }
            boolean reload = this.state.reloadRequired;
            VersionCheckListener versionCheckListener = new VersionCheckListener(this, version);
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecoder.decode(""), "" + version);
            hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
            hashMap.put(StringDecoder.decode(""), XAdSDKFoundationFacade.getInstance().getCommonUtils().getTextEncoder(Build.MODEL));
            hashMap.put(StringDecoder.decode(""), XAdSDKFoundationFacade.getInstance().getCommonUtils().getTextEncoder(Build.VERSION.SDK));
            String addParameters = uriUitls.addParameters(AdContainerLoader2.baseUrl, hashMap);
            AdEventInfo adEventInfo = new AdEventInfo(addParameters, "");
            adEventInfo.type = 1;
            this.state.loader.adLoader = new AdUrlLoader();
            this.state.loader.adLoader.addEventListener(StringDecoder.decode(""), versionCheckListener);
            this.state.loader.adLoader.addEventListener(StringDecoder.decode(""), versionCheckListener);
            this.state.loader.adLoader.load(adEventInfo);
        } catch (Exception e) {
        }

    }
}
