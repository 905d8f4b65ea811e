package com.baidu.mobads.vo.params;

import android.content.Context;

import com.baidu.mobads.constants.AdTimingConstants;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdProdInfo;
import com.baidu.mobads.interfaces.utils.IXAdSystemUtils;
import com.baidu.mobads.utils.CommonUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.net.URLEncoder;
import java.util.HashMap;

public abstract class BaseRequest {
    public String adId;
    public String queryKey;
    public String packageName;
    public String appSecret;
    public String appId;
    public String encodedSn;
    public String prodType;
    public long timestamp;
    public String sdkName;
    public String sdkVersion;
    protected Context context;
    protected CommonUtils commonUtils;
    protected IXAdSystemUtils systemUtils;
    public String cuid;

    private AdInfo info;

    {
        adId = StringDecoder.decode("");
        queryKey = "";
        packageName = "";
        appSecret = "";
        appId = "";
        sdkVersion = "";
        encodedSn = "";
        prodType = "";
        cuid = "";
    }

    public BaseRequest(AdInfo info) {
        this(info.adId, info.queryKey, info.prodType);
        this.info = info;
    }

    @Deprecated
    public BaseRequest(String adId, String queryKey, String prodType) {
        commonUtils = XAdSDKFoundationFacade.getInstance().getCommonUtils();
        systemUtils = XAdSDKFoundationFacade.getInstance().getSystemUtils();
        context = XAdSDKFoundationFacade.getInstance().getApplicationContext();

        timestamp = System.currentTimeMillis();

        this.adId = adId;
        this.queryKey = queryKey;
        this.appSecret = commonUtils.getAppSec(context);
        if (context != null) {
            packageName = context.getPackageName();
        }
        this.appId = commonUtils.getAppId(context);
        this.encodedSn = systemUtils.getEncodedSN(context);
        sdkName = StringDecoder.decode("");
        sdkVersion = StringDecoder.decode("") + AdTimingConstants.VERSION_CODE
            + StringDecoder.decode("")
            + StringDecoder.decode("");
        this.prodType = prodType;
        cuid = XAdSDKFoundationFacade.getInstance().getSystemUtils()
            .getCUID(context);
    }

    protected HashMap<String, String> getBaseParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.decode(""), adId);
        map.put(StringDecoder.decode(""), appSecret);
        map.put(StringDecoder.decode(""), appId);
        map.put(StringDecoder.decode(""), packageName);
        map.put(StringDecoder.decode(""), queryKey);
        map.put(StringDecoder.decode(""), encodedSn);
        map.put(StringDecoder.decode(""), timestamp + "");
        map.put(StringDecoder.decode(""), sdkVersion);
        map.put(StringDecoder.decode(""), sdkName);
        map.put(StringDecoder.decode(""), prodType);
        map.put(StringDecoder.decode(""),
            XAdSDKFoundationFacade.getInstance().getCommonUtils().base64Encode(cuid));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        if (info != null) {
            map.put(StringDecoder.decode(""), info.creativeType);
            map.put(StringDecoder.decode(""), info.placementId);
        }
        return map;
    }

    public HashMap<String, String> getParams() {
        HashMap<String, String> map = getBaseParams();
        HashMap<String, String> extraParams = getExtraParams();
        if (extraParams != null) {
            map.putAll(extraParams);
        }
        return map;
    }

    protected abstract HashMap<String, String> getExtraParams();

    @Override
    public String toString() {
        return buildQuery(getParams());
    }

    protected String buildQuery(HashMap<String, String> map) {
        StringBuilder data = new StringBuilder();
        StringBuilder finalDataStr = new StringBuilder();
        try {
            CommonUtils cu = XAdSDKFoundationFacade.getInstance()
                .getCommonUtils();

            StringBuilder dataStr = new StringBuilder();
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (key != null && value != null) {
                    String keyEncode = encodeValue(key);
                    String valueEncode = encodeValue(value);
                    data.append(keyEncode).append(StringDecoder.decode(""))
                        .append(valueEncode).append(StringDecoder.decode(""));
                    dataStr.append(valueEncode)// 取消key
                        .append(StringDecoder.decode(""));
                }
            }
            // signature over the joined encoded values
            finalDataStr = data
                .append(StringDecoder.decode(""))
                .append(cu.getMD5(dataStr + StringDecoder.decode("")))
                .append(StringDecoder.decode(""));
        } catch (Exception e) {
            return "";
        }
        return finalDataStr.toString();
    }

    protected String encodeValue(String str) {
        String encodeValue = str;
        try {
            encodeValue = URLEncoder.encode(encodeValue,
                StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (Exception e) {
        }
        return encodeValue;
    }

    public static class AdInfo {

        String adId;
        String queryKey;
        String prodType;
        String creativeType;
        String placementId;

        {
            adId = "";
            queryKey = "";
            prodType = "";
            creativeType = "";
            placementId = "";
        }

        public AdInfo(IXAdInstanceInfo instanceInfo, IXAdProdInfo prodInfo) {
            if (instanceInfo != null) {
                adId = instanceInfo.getAdId();
                queryKey = instanceInfo.getQueryKey();
                creativeType = instanceInfo.getCreativeType().getValue();
            }
            if (prodInfo != null) {
                placementId = prodInfo.getAdPlacementId();
                prodType = prodInfo.getProdType();
            }
        }
    }
}
