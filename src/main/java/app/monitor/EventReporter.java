package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    static boolean isDirectAppDownload(DownloadInfo2 dialogRequest) {
        return dialogRequest.isResumable() && dialogRequest instanceof TaskInfo && dialogRequest.getStatus() == 1;
    }

    static boolean isStatusDownloaded(DownloadInfo2 dialogRequest) {
        return dialogRequest != null && dialogRequest.getStatus() == 2;
    }

    static void sendAdEvent(String label, long extraValue, DownloadInfo2 dialogRequest, CancelListener cancelListener) {
        JSONObject extra = null;
        try {
            if (dialogRequest.getExtraJson() == null) {
                extra = new JSONObject();
                extra.putOpt(StringDecoder.decode(""), extraValue);
            } else {
                extra = new JSONObject(dialogRequest.getExtraJson().toString());
                extra.putOpt(StringDecoder.decode(""), extraValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Prefer the click tag when one is set
        String tag = !TextUtils.isEmpty(cancelListener.getClickTag()) ? cancelListener.getClickTag() : cancelListener.getTag();
        ConnectionState event = new ConnectionState.AnalyticsEventBuilder().setTag(tag).setLabel(label).setEncrypted(dialogRequest.isResumable()).setTimestamp(dialogRequest.getTaskId()).setSource(dialogRequest.getName()).setDuration(dialogRequest.getFileSize()).setParams(extra).setTags(cancelListener.getTrackUrls()).setModelExtra(dialogRequest.getHeaders())
                .setLevel(1).setDebug(cancelListener.isV3()).build();
        if (cancelListener.isV3()) {
            AppHost.getEventLogger().onAvailable(event);
        } else {
            AppHost.getEventLogger().onLost(event);
        }
    }

    static void sendEventWithExtra(String tag, String label, Object extraObject, boolean v3, DownloadInfo2 dialogRequest) {
        if (AppHost.getEventLogger() == null) {
            return;
        }
        ConnectionState event = new ConnectionState.AnalyticsEventBuilder().setTag(tag).setLabel(label).setEncrypted(dialogRequest.isResumable()).setTimestamp(dialogRequest.getTaskId()).setSource(dialogRequest.getName()).setDuration(dialogRequest.getFileSize()).setParams(dialogRequest.getExtraJson())
                .setLevel(1).setPayload(extraObject).setDebug(v3).build();
        if (v3) {
            AppHost.getEventLogger().onAvailable(event);
        } else {
            AppHost.getEventLogger().onLost(event);
        }
    }

    public static void sendEventWithParams(String tag, String label, boolean isAd, long adId, String logExtra, long extValue, int source, boolean v3) {
        if (AppHost.getEventLogger() == null) {
            return;
        }
        ConnectionState event = new ConnectionState.AnalyticsEventBuilder().setTag(tag).setLabel(label).setEncrypted(isAd).setTimestamp(adId).setSource(logExtra).setDuration(extValue).setLevel(source).setDebug(v3).build();
        if (v3) {
            AppHost.getEventLogger().onAvailable(event);
        } else {
            AppHost.getEventLogger().onLost(event);
        }
    }

    public static void sendEventWithExtras(String tag, String label, boolean isAd, long adId, String logExtra, long extValue, JSONObject extJson, int source, boolean v3) {
        if (AppHost.getEventLogger() == null) {
            return;
        }
        ConnectionState event = new ConnectionState.AnalyticsEventBuilder().setTag(tag).setLabel(label).setEncrypted(isAd).setTimestamp(adId).setSource(logExtra).setDuration(extValue).setParams(extJson).setLevel(source).setDebug(v3).build();
        if (v3) {
            AppHost.getEventLogger().onAvailable(event);
        } else {
            AppHost.getEventLogger().onLost(event);
        }
    }

    static boolean isStatusPending(int status) {
        return status == 0 || status == 1;
    }

    static boolean isStatusFailed(int status) {
        return status == 2;
    }

    static boolean isStatusActive(int status) {
        return status == 2 || status == 1;
    }

    static void reportDownloadLog(DownloadInfo2 dialogRequest, CancelListener cancelListener) {
        try {
            JSONObject params = new JSONObject().putOpt(StringDecoder.decode(""), dialogRequest.getDownloadUrl()).putOpt(StringDecoder.decode(""), dialogRequest.getTaskId())
                    .putOpt(StringDecoder.decode(""), dialogRequest.getFileSize());
            JSONObject extra = dialogRequest.getExtraJson();
            if (extra != null) {
                Iterator<String> it = extra.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    params.put(key, extra.get(key));
                }
            }
            String label = (cancelListener == null || cancelListener.getTagMode() != 0) ? StringDecoder.decode("") : cancelListener.getTag();
            sendLogEvent(StringDecoder.decode(""), StringDecoder.decode(""), label, params, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendLogEvent(String category, String tag, String label, JSONObject extJson, boolean v3) {
        if (AppHost.getEventLogger() == null) {
            return;
        }
        ConnectionState event = new ConnectionState.AnalyticsEventBuilder().setCategory(category).setTag(tag).setLabel(label).setDuration(0).setParams(extJson).setDebug(v3).build();
        if (v3) {
            AppHost.getEventLogger().onAvailable(event);
        } else {
            AppHost.getEventLogger().onLost(event);
        }
    }

    private static void sendOpenEvent(Context context, JSONObject data) {
        if (context != null && data != null) {
            try {
                String label = data.optString(StringDecoder.decode(""));
                JSONObject extJson = data.optJSONObject(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(label)) {
                    sendLogEvent(StringDecoder.decode(""), StringDecoder.decode(""), label, extJson, false);
                }
            } catch (Exception e) {
            }
        }
    }

    public static int handleClick(boolean isDownloaded, boolean extended, JSONObject data, ClickInfo clickInfo) {
        if (clickInfo == null || TextUtils.isEmpty(clickInfo.getUrl()) || clickInfo.getContext() == null) {
            return 0;
        }
        sendOpenEvent(clickInfo.getContext(), data);
        int result = DownloadSdkManager.getInstance(clickInfo.getContext()).open(clickInfo);
        if (isDownloaded) {
            AppHost.getDialogHelper().showToast(clickInfo.getContext(),
                    StringDecoder.decode(extended ? "" : ""), null, 0);
        }
        return result;
    }

    public static long parseSavedTime(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return 0;
        }
        try {
            String json = downloadInfo.getUserAgent();
            if (!TextUtils.isEmpty(json)) {
                return JsonHelper.parseLongField(new JSONObject(json), StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
