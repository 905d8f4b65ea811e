package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAds;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AdReporter2 {

    public static volatile AdReporter2 instance;

    public static AdReporter2 getInstance() {
        if (instance == null) {
            synchronized (AdReporter2.class) {
                if (instance == null) {
                    instance = new AdReporter2();
                }
            }
        }
        return instance;
    }

    public void reportShowError(final AdInfo adInfo) {
        try {
            Map<String, String> params = NagaUtils.buildParams(NagaAds.context, adInfo);
            fillAndSend(112, adInfo, params);
        } catch (Throwable t) {
            String.valueOf(t);
        }
    }

    public void reportShow(final AdInfo adInfo) {
        try {
            Map<String, String> params = NagaUtils.buildParams(NagaAds.context, adInfo);
            fillAndSend(110, adInfo, params);
        } catch (Throwable t) {
            String.valueOf(t);
        }
    }

    public void reportError(String position, int errorCode, String errorMsg) {
        try {
            Map<String, String> params = NagaUtils.buildEventParams(NagaAds.context);
            try {
                params.put(StringDecoder.decode(""), position);
                params.put(StringDecoder.decode(""), String.valueOf(errorCode));
                params.put(StringDecoder.decode(""), String.valueOf(errorMsg));
                String url = NagaUtils.buildUrl(106);
                String json = JsonUtils.toJson(params);
                NagaUtils.reportError(url, json);
            } catch (Throwable throwable) {
                String.valueOf(throwable);
            }
        } catch (Throwable t) {
            String.valueOf(t);
        }
    }

    public void reportStatus(final int status, final AdInfo adInfo) {
        try {
            Map<String, String> params = NagaUtils.buildParams(NagaAds.context, adInfo);
            params.put(StringDecoder.decode(""), String.valueOf(status));
            fillAndSend(111, adInfo, params);
        } catch (Throwable t) {
            String.valueOf(t);
        }
    }

    public void reportRequest(AdErrorCode error, AdInfo adInfo) {
        reportAdEvent(100, error, adInfo);
    }

    /**
     * PLEASE WRAP WITH TRY CATCH
     */
    public final void fillAndSend(final int status, final AdInfo adInfo, Map<String, String> params) {
        if (adInfo.mediaConfig != null) {
            params.put(StringDecoder.decode(""), String.valueOf(adInfo.mediaConfig.id));
            params.put(StringDecoder.decode(""), String.valueOf(adInfo.mediaConfig.name));
            params.put(StringDecoder.decode(""), String.valueOf(adInfo.mediaConfig.type));
            if (adInfo.mediaConfig.creative != null) {
                params.put(StringDecoder.decode(""), String.valueOf(adInfo.mediaConfig.creative.id));
            }
        }
        NagaUtils.reportError(NagaUtils.buildUrl(status), JsonUtils.toJson(params));
    }

    public void reportAdEvent(final int state, AdErrorCode errorCode, AdInfo info) {
        if (errorCode == null || info == null || errorCode.code < 1000) {
            return;
        }
        try {
            Map<String, String> params = NagaUtils.buildParams(NagaAds.context, info);
            info.appendInfo(params);
            params.remove(StringDecoder.decode(""));
            params.remove(StringDecoder.decode(""));
            params.remove(StringDecoder.decode(""));
            params.remove(StringDecoder.decode(""));
            try {
                params.put(StringDecoder.decode(""), String.valueOf(errorCode.code));
                params.put(StringDecoder.decode(""), String.valueOf(errorCode.message));
                if (info.mediaConfig != null) {
                    params.put(StringDecoder.decode(""), String.valueOf(info.mediaConfig.id));
                    params.put(StringDecoder.decode(""), String.valueOf(info.mediaConfig.name));
                    params.put(StringDecoder.decode(""), String.valueOf(info.mediaConfig.type));
                    if (info.mediaConfig.creative != null) {
                        params.put(StringDecoder.decode(""), String.valueOf(info.mediaConfig.creative.id));
                    }
                }
                String url = NagaUtils.buildUrl(state);
                String json = JsonUtils.toJson(params);
                NagaUtils.reportError(url, json);
            } catch (Throwable throwable) {
                String.valueOf(throwable);
            }
        } catch (Throwable t) {
            String.valueOf(t);
        }
    }

    public void reportDownload(int state, String packageName, String adChannel, ReportParams params) {
        HashMap<String, String> body = NagaUtils.buildAdParams(params);

        body.put(StringDecoder.decode(""), String.valueOf(state));
        body.put(StringDecoder.decode(""), packageName);
        body.put(StringDecoder.decode(""), adChannel);

        String json = JsonUtils.toJson(body);
        String url = NagaUtils.buildUrl(100);
        NagaUtils.reportError(url, json);
    }

    public void reportDownloadError(ReportParams params, int errorCode, String url, String errMsg) {
        try {
            HashMap<String, String> body = NagaUtils.buildAdParams(params);

            body.put(StringDecoder.decode(""), String.valueOf(errorCode));

            if (errMsg != null) {
                body.put(StringDecoder.decode(""), errMsg);
            }

            if (url != null) {
                body.put(StringDecoder.decode(""), url);
            }

            String json = JsonUtils.toJson(body);
            String repUrl = NagaUtils.buildUrl(107);
            NagaUtils.reportError(repUrl, json);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
