package app.monitor;

import java.util.HashMap;
import java.util.Map;

public class Reporter {

    public static void reportEvent(String event, Map<String, String> params) {
        reportEvent(event, params, "");
    }

    public static void reportEvent(String event, Map<String, String> params, String extra) {
        Logger.error(StringDecoder.decode("") + extra, event + " " + params);

        if (AppState.isInitialized())
            AppState.getConfig().onEvent(StringDecoder.decode(""), event, withCommonParams(params));
    }

    private static Map<String, String> withCommonParams(Map<String, String> params) {

        if(params == null)
            return null;

        Map<String, String> keyValueMap = new HashMap<String, String>(params);

        keyValueMap.put(StringDecoder.decode(""), Constants.appTag);
        keyValueMap.put(StringDecoder.decode(""), AppState.getInstance().getDeviceId());

        return keyValueMap;
    }
}
