package app.monitor;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SegmentErrorReporter {

    public static void reportStats(IJsonCallback callback, DownloadInfo downloadInfo,
                                   DownloadException exception, int statsType) {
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

    private static JSONObject buildStatsJson(String tag, DownloadInfo downloadInfo,
                                             DownloadException exception, int statsType) {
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
                json.put(StringDecoder.decode(""), downloadInfo.getDownloadId());
                json.put(StringDecoder.decode(""), downloadInfo.getFileName());
                json.put(StringDecoder.decode(""), downloadInfo.getUrl());
                json.put(StringDecoder.decode(""), downloadInfo.getUrlIndex());
                json.put(StringDecoder.decode(""), downloadInfo.getDownloadedBytes());
                json.put(StringDecoder.decode(""), downloadInfo.getTotalBytes());
                json.put(StringDecoder.decode(""), downloadInfo.getConnectionCount());
                json.put(StringDecoder.decode(""), downloadInfo.isUsingBackupUrls() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.isUrlFixed() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.isMultiPart() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getChecksum());
                json.put(StringDecoder.decode(""), downloadInfo.getChunkCount());
                json.put(StringDecoder.decode(""), downloadInfo.isFileCheckEnabled() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getBufferSize());
                json.put(StringDecoder.decode(""), downloadInfo.getMaxThreads());
                json.put(StringDecoder.decode(""), downloadInfo.isChunked() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.isAllowShortRead() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.isAllowMobileData() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getState().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.isRangeSupported() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getVisibility().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.getStatus().ordinal());
                json.put(StringDecoder.decode(""), downloadInfo.isSupportsRange() ? 1 : 0);
                json.put(StringDecoder.decode(""), downloadInfo.getContentType() != null ? downloadInfo.getContentType() : "");
                json.put(StringDecoder.decode(""), downloadInfo.getUserAgent() != null ? downloadInfo.getUserAgent() : "");
                json.put(StringDecoder.decode(""), downloadInfo.isPreserved() ? 1 : 0);
                if (downloadInfo.getBackupUrls() != null) {
                    json.put(StringDecoder.decode(""), downloadInfo.getBackupUrls().size());
                    json.put(StringDecoder.decode(""), downloadInfo.getElapsedMillis());
                }
                if (downloadInfo.getConnectType() != null) {
                    json.put(StringDecoder.decode(""), downloadInfo.getConnectType().toString());
                }
            }
            if (exception != null) {
                json.put(StringDecoder.decode(""), exception.getErrorCode());
                json.put(StringDecoder.decode(""), exception.getDescription());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
