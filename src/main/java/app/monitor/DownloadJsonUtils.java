package app.monitor;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadJsonUtils {
    public static String toJsonString(String sdkName, long fileSizeBytes, int priority, String label, boolean partialAllowed, JSONObject extraData, String mimeType, JSONObject directImpressionData) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(""), sdkName);
            result.put(StringDecoder.decode(""), fileSizeBytes);
            result.put(StringDecoder.decode(""), priority);
            result.put(StringDecoder.decode(""), label);
            result.put(StringDecoder.decode(""), partialAllowed);
            if (extraData != null) {
                result.put(StringDecoder.decode(""), extraData.toString());
            }
            if (!TextUtils.isEmpty(mimeType)) {
                result.put(StringDecoder.decode(""), mimeType);
            }
            if (directImpressionData != null) {
                result.put(StringDecoder.decode(""), directImpressionData.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    public static DownloadConfig parseTaskInfo(DownloadInfo downloadInfo) {
        String jsonStr = downloadInfo.getUserAgent();
        long fileSizeBytes = 0;
        String sdkName = "";
        boolean partialAllowed = false;
        long timeout = 0;
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                fileSizeBytes = JsonHelper.parseLongField(json, StringDecoder.decode(""));
                sdkName = json.optString(StringDecoder.decode(""));
                partialAllowed = json.optBoolean(StringDecoder.decode(""));
                timeout = JsonHelper.parseLongField(json, StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DownloadConfig.Builder()
                .setSizeBytes(fileSizeBytes)
                .setLabel(sdkName)
                .setEnabled(partialAllowed)
                .setTimeoutMillis(timeout)
                .build();
    }
}
