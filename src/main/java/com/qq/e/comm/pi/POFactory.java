/*
 * Creates the plugin's objects, namely a hybrid ad and a download-service delegate, and applies
 * typed JSON configuration, which can fail with ProxyListener.
 */
package com.qq.e.comm.pi;

import android.app.Service;

import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.managers.plugin.ProxyListener;

/** The plugin's factory of ad objects. */
public interface POFactory {
    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

    SVSD getAPKDownloadServiceDelegate(Service service);

    void config(int type, String json) throws ProxyListener;
}
