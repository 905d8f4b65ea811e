package com.baidu.mobads.vo.params;

import android.content.Context;

import com.baidu.mobads.interfaces.download.activate.IXAppInfo;
import com.baidu.mobads.interfaces.utils.IXAdSystemUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class AppRequest extends BaseRequest {
    private IXAppInfo appInfo;
    private Context context2;
    public boolean trackingEnabled = true;

    public AppRequest(Context ctx2, IXAppInfo appInfo) {
        super(appInfo.getAdId(), appInfo.getQk(), appInfo.getProd());
        this.context2 = ctx2;
        this.appInfo = appInfo;
    }

    @Override
    protected HashMap<String, String> getExtraParams() {

        IXAdSystemUtils systemUtils = XAdSDKFoundationFacade.getInstance().getSystemUtils();
        String id = systemUtils.getCurrentProcessId(context2) + "";
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            params.put(StringDecoder.decode(""),
                    StringDecoder.decode(trackingEnabled ? "" : ""));
            params.put(StringDecoder.decode(""), appInfo.getPackageName());
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), id + "");
            params.put(StringDecoder.decode(""), appInfo.getClickTime() + "");
            params.put(StringDecoder.decode(""), appInfo.getAppSize() + "");
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), (System.currentTimeMillis() - appInfo.getClickTime()) + "");
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""),
                    appInfo.isTooLarge() ? StringDecoder.decode("") : StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), "");
            params.put(StringDecoder.decode(""), "");
            params.put(StringDecoder.decode(""), appInfo.getPackageName());

            params.put(StringDecoder.decode(""), id + "");
            params.put(StringDecoder.decode(""), "");
            params.put(StringDecoder.decode(""), systemUtils.getEncodedSN(context2));

        } catch (Exception e) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().d(e);
        }
        return params;
    }
}
