package com.eldedor.android.mediation.tracking;

import com.eldedor.android.mediation.sdk.MediationManager;

import app.monitor.StringDecoder;

class AdmResolver {
    /**
     * 按广告平台查找对应的素材解析工具，并取出广告素材。
     *
     * @param adPlatform 广告平台编号
     * @param nativeAd   平台的原生广告对象
     * @return 解析出的素材，平台不支持或没有解析工具时为null
     */
    static Adm resolveAdm(int adPlatform, Object nativeAd) {
        IAdmUtils admResolver;
        MediationManager mediationManager = MediationManager.getInstance();
        switch (adPlatform) {
            case 101:
                admResolver = mediationManager.findAdmUtils(StringDecoder.decode(""));
                break;
            case 107:
                admResolver = mediationManager.findAdmUtils(StringDecoder.decode(""));
                break;
            default:
                return null;
        }
        return admResolver != null ? admResolver.getAdm(nativeAd) : null;
    }
}
