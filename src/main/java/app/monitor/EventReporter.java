package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    static boolean isDirectAppDownload(DialogRequest dialogRequest) {
        return dialogRequest.isAd() && dialogRequest instanceof TaskInfo && dialogRequest.getDownloadMode() == 1;
    }

    static boolean isStatusDownloaded(DialogRequest dialogRequest) {
        return dialogRequest != null && dialogRequest.getDownloadMode() == 2;
    }

    static void sendAdEvent(String label, long extraValue, DialogRequest dialogRequest, CancelListener cancelListener) {
        JSONObject extra = null;
        try {
            if (dialogRequest.getExtra() == null) {
                extra = new JSONObject();
                extra.putOpt(StringDecoder.decode(""), extraValue);
            } else {
                extra = new JSONObject(dialogRequest.getExtra().toString());
                extra.putOpt(StringDecoder.decode(""), extraValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Prefer the click tag when one is set
        String tag = !TextUtils.isEmpty(cancelListener.getClickTag()) ? cancelListener.getClickTag() : cancelListener.getTag();
        ConnectionState event = new ConnectionState.Builder().setTag(tag).setLabel(label).setIsAd(dialogRequest.isAd()).setAdId(dialogRequest.getId()).setLogExtra(dialogRequest.getLogExtra()).setExtValue(dialogRequest.getExtValue()).setExtJson(extra).setTrackUrls(cancelListener.getTrackUrls()).setModelExtra(dialogRequest.getModelExtra())
                .setSource(1).setV3(cancelListener.isV3()).build();
        if (cancelListener.isV3()) {
            AppHost.getEventLogger().onV3Event(event);
        } else {
            AppHost.getEventLogger().onEvent(event);
        }
    }

    static void sendEventWithExtra(String tag, String label, Object extraObject, boolean v3, DialogRequest dialogRequest) {
        if (AppHost.getEventLogger() == null) {
            return;
        }
        ConnectionState event = new ConnectionState.Builder().setTag(tag).setLabel(label).setIsAd(dialogRequest.isAd()).setAdId(dialogRequest.getId()).setLogExtra(dialogRequest.getLogExtra()).setExtValue(dialogRequest.getExtValue()).setExtJson(dialogRequest.getExtra())
                .setSource(1).setExtraObject(extraObject).setV3(v3).build();
        if (v3) {
            AppHost.getEventLogger().onV3Event(event);
        } else {
            AppHost.getEventLogger().onEvent(event);
        }
    }

    public static void sendEventWithParams(String tag, String label, boolean isAd, long adId, String logExtra, long extValue, int source, boolean v3) {
        if (AppHost.getEventLogger() == null) {
            return;
        }
        ConnectionState event = new ConnectionState.Builder().setTag(tag).setLabel(label).setIsAd(isAd).setAdId(adId).setLogExtra(logExtra).setExtValue(extValue).setSource(source).setV3(v3).build();
        if (v3) {
            AppHost.getEventLogger().onV3Event(event);
        } else {
            AppHost.getEventLogger().onEvent(event);
        }
    }

    public static void sendEventWithExtras(String tag, String label, boolean isAd, long adId, String logExtra, long extValue, JSONObject extJson, int source, boolean v3) {
        if (AppHost.getEventLogger() == null) {
            return;
        }
        ConnectionState event = new ConnectionState.Builder().setTag(tag).setLabel(label).setIsAd(isAd).setAdId(adId).setLogExtra(logExtra).setExtValue(extValue).setExtJson(extJson).setSource(source).setV3(v3).build();
        if (v3) {
            AppHost.getEventLogger().onV3Event(event);
        } else {
            AppHost.getEventLogger().onEvent(event);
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

    static void reportDownloadLog(DialogRequest dialogRequest, CancelListener cancelListener) {
        try {
            JSONObject params = new JSONObject().putOpt(StringDecoder.decode(""), dialogRequest.getUrl()).putOpt(StringDecoder.decode(""), dialogRequest.getId())
                    .putOpt(StringDecoder.decode(""), dialogRequest.getExtValue());
            JSONObject extra = dialogRequest.getExtra();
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
        ConnectionState event = new ConnectionState.Builder().setCategory(category).setTag(tag).setLabel(label).setExtValue(0).setExtJson(extJson).setV3(v3).build();
        if (v3) {
            AppHost.getEventLogger().onV3Event(event);
        } else {
            AppHost.getEventLogger().onEvent(event);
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
        if (clickInfo == null || TextUtils.isEmpty(clickInfo.getLink()) || clickInfo.getContext() == null) {
            return 0;
        }
        sendOpenEvent(clickInfo.getContext(), data);
        int result = SdkInitializer.getInstance().open(clickInfo);
        if (isDownloaded) {
            AppHost.getUiListener().showToast(clickInfo.getContext(),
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
                return DownloadUtils.optLong(new JSONObject(json), StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
