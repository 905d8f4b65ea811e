package com.baidu.mobads.vo.params;

import android.content.Context;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdProdInfo;
import com.baidu.mobads.interfaces.utils.IXAdCommonUtils;
import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class SlotRequest extends BaseRequest {
    private String slotId = "";
    private HashMap<String, String> extraParams = null;

    public SlotRequest(String slotId, IXAdInstanceInfo instanceInfo, IXAdProdInfo prodInfo,
            HashMap<String, String> extraParams) {
        super(new AdInfo(instanceInfo, prodInfo));
        this.slotId = slotId;
        this.extraParams = extraParams;
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        if (this.extraParams == null) {
            this.extraParams = new HashMap<>();
        }
        return this.extraParams;
    }

    public String buildUrl(Context ctx) {
        Map<String, String> map = getParams();
        try {
            StringBuilder data = new StringBuilder(
                    StringDecoder.decode("") + slotId + StringDecoder.decode(""));
            StringBuilder dataStr = new StringBuilder();
            IXAdCommonUtils cu = XAdSDKFoundationFacade.getInstance().getCommonUtils();
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (key != null && value != null) {
                    String keyEncode = cu.encodeURIComponent(key);
                    String valueEncode = cu.encodeURIComponent(value);
                    data.append(keyEncode)
                            .append(StringDecoder.decode(""))
                            .append(valueEncode)
                            .append(StringDecoder.decode(""));
                    dataStr.append(valueEncode) // 取消key
                            .append(StringDecoder.decode(""));
                }
            }
            return StringDecoder
                    .decode("X0QVRkIIHkkJWlBWBUcdVFhXEhhTU1gCERtRWAwbVEIZSgM=")
                    + StringDecoder.decode("")
                    + data.toString();
        } catch (Exception e) {
            AdLogger.getInstance().d(e);
        }
        return "";
    }
}
