package app.monitor;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将业务事件封装为 JSON 后上报。
 */
public class EventLogger2 {

    /**
     * 使用 JSON 对象直接上报，常用于结构化埋点。
     */
    public static void sendJsonEvent(String event, JSONObject jsonObject) {
        if (StringUtils2.isEmpty(event)) {
            return;
        }
        JSONObject params = jsonObject;
        if (params == null) {
            params = new JSONObject();
        }
        // 固定附加一个值为 1 的字段
        try {
            params.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogHelper.onEvent(null, StringDecoder.decode(""), event, null, 0, 0, params);
    }

    /**
     * 将 Bundle 转成 JSON 后上报。
     */
    public static void sendBundleEvent(String event, Bundle bundle) {
        if (StringUtils2.isEmpty(event)) {
            return;
        }
        if (bundle != null) {
            bundle.keySet();
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), 1);
            if (bundle != null) {
                // 逐个遍历 Bundle key，把字段转换为 JSON 节点。
                for (String key : bundle.keySet()) {
                    params.put(key, bundle.get(key));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppLogHelper.onEvent(null, StringDecoder.decode(""), event, null, 0, 0, params);
    }

}
