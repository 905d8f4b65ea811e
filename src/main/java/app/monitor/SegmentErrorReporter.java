package app.monitor;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.model.c;

import org.json.JSONException;
import org.json.JSONObject;

public class SegmentErrorReporter {

    public static void reportStats(IJsonCallback callback, c downloadInfo,
                                   a exception, int statsType) {
        if (callback == null) {
            return;
        }
        JSONObject statsJson;
        try {
            statsJson = buildStatsJson(callback.getTag(), downloadInfo, exception, statsType);
            if (statsJson == null) {
                statsJson = new JSONObject();
            }
            callback.onJsonReceived(statsJson);
        } catch (Throwable throwable) {
        }
    }

    private static JSONObject buildStatsJson(String tag, c downloadInfo,
                                             a exception, int statsType) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            TaskMeta deviceInfo = activation.getMonitor();
            String fileName;
            String tailStr = "";
            String url = "";
            int priority = 0;
            long tailNum;
            if (deviceInfo != null) {
                fileName = deviceInfo.getFileName();
                try {
                    // keep only the last two digits of a numeric value
                    if (TextUtils.isDigitsOnly(fileName)) {
                        tailNum = Long.valueOf(fileName);
                        tailStr = String.valueOf(tailNum % 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                url = deviceInfo.getUrl();
                priority = deviceInfo.getPriority();
            } else {
                fileName = "";
            }
            json.put(StringDecoder.decode(""), tag);
            json.put(StringDecoder.decode(""), url);
            json.put(StringDecoder.decode(""), fileName);
            json.put(StringDecoder.decode(""), tailStr);
            json.put(StringDecoder.decode(""), priority);
            json.put(StringDecoder.decode(""), statsType);
            if (downloadInfo != null) {
                json.put(StringDecoder.decode(""), downloadInfo.cca());
                json.put(StringDecoder.decode(""), downloadInfo.ccs());
                json.put(StringDecoder.decode(""), downloadInfo.ccn());
                json.put(StringDecoder.decode(""), downloadInfo.cwa());
                json.put(StringDecoder.decode(""), downloadInfo.cmi());
                json.put(StringDecoder.decode(""), downloadInfo.cma());
                json.put(StringDecoder.decode(""), downloadInfo.cmt());
                json.put(StringDecoder.decode(""), downloadInfo.coi() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.cmu() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.coc() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.cos());
                json.put(StringDecoder.decode(""), downloadInfo.cie());
                json.put(StringDecoder.decode(""), downloadInfo.cmw() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.cop());
                json.put(StringDecoder.decode(""), downloadInfo.cmj());
                json.put(StringDecoder.decode(""), downloadInfo.cmb() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.coj() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.ccu() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.cwc().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.coq() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.cmf().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.cwo().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.cog() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.ccm() != null ? downloadInfo.ccm() : "");
                json.put(StringDecoder.decode(""), downloadInfo.cof() != null ? downloadInfo.cof() : "");
                json.put(StringDecoder.decode(""), downloadInfo.cmm() ? 1 : 0);
                if (downloadInfo.cwe() != null) {
                    json.put(StringDecoder.decode(""), downloadInfo.cwe().size());
                    json.put(StringDecoder.decode(""), downloadInfo.ccx());
                }
                if (downloadInfo.coe() != null) {
                    json.put(StringDecoder.decode(""), downloadInfo.coe().toString());
                }
            }
            if (exception != null) {
                json.put(StringDecoder.decode(""), exception.a());
                json.put(StringDecoder.decode(""), exception.b());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
