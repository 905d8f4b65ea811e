package com.bytedance.sdk.openadsdk.downloadnew.track.handler;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTDownloadEventLogger;
import com.bytedance.sdk.openadsdk.core.AppManagerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.AdWebInfo;
import com.bytedance.sdk.openadsdk.core.model.TrackingInfo;
import com.bytedance.sdk.openadsdk.downloadnew.manager.DownloadHelper;
import com.bytedance.sdk.openadsdk.downloadnew.extra.DownloadExtra;
import com.bytedance.sdk.openadsdk.cache.AdEventReporter;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.CallbackListener;
import app.monitor.ConnectionState;
import app.monitor.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报器
 * Forwards download events to the host's download event logger and,
 * for regular events, to the ad event reporter on a background thread.
 */
public class EventReporter implements CallbackListener {

    /** Weak reference to the host context. */
    private final WeakReference<Context> contextRef;

    /** Thread pool for async event processing. */
    private final ExecutorService executor;

    /**
     * Constructs a reporter bound to the provided context.
     *
     * @param context source context
     */
    public EventReporter(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.executor = Executors.newCachedThreadPool();
    }

    /**
     * Handles a v3 event by passing it to the host logger.
     *
     * @param event current event snapshot
     */
    @Override
    public void onAvailable(ConnectionState event) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + event);
        reportEvent(event, true);
    }

    /**
     * Handles a regular event: passes it to the host logger and reports
     * it asynchronously.
     *
     * @param event current event snapshot
     */
    @Override
    public void onLost(ConnectionState event) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + event);
        reportEvent(event, false);
        submitAsync(event);
    }

    /**
     * Submits an event to the background thread pool.
     *
     * @param event current event snapshot
     */
    private void submitAsync(ConnectionState event) {
        if (event == null) {
            return;
        }
        executor.execute(EventTask.create(event));
    }

    /**
     * Extracts the merged extra JSON from the event.
     */
    private static JSONObject parseExtraJson(ConnectionState event) {
        if (event != null) {
            JSONObject extra = event.getExtraJson();
            if (extra != null) {
                String extraJson = extra.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(extraJson)) {
                    try {
                        return new JSONObject(extraJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }
        return null;
    }

    private void reportEvent(ConnectionState event, boolean isV3) {
        TTDownloadEventLogger eventLogger = AppManagerHolder.getInstance().getDownloadEventLogger();
        if (eventLogger != null && event != null) {
            if (eventLogger.shouldFilterOpenSdkLog() && shouldFilterEvent(event)) {
                return;
            }
            if (isV3) {
                eventLogger.onV3Event(event);
            } else {
                eventLogger.onEvent(event);
            }
        }
    }

    private boolean shouldFilterEvent(ConnectionState nativeEvent) {
        nativeEvent.getExtValue();
        if (nativeEvent == null) {
            return false;
        }
        // Matches the marker against the event's string form.
        String eventStr = nativeEvent.toString();
        return (!TextUtils.isEmpty(eventStr)) && eventStr.contains(StringDecoder.decode(""));
    }

    /**
     * Background task that dispatches a {@link ConnectionState} to the
     * ad event reporter based on its tag and label.
     */
    static class EventTask implements Runnable {

        /** Original event payload. */
        private final ConnectionState event;
        /** Extra data extracted from the merged JSON. */
        private DownloadExtra downloadModel;
        /** Ad metadata derived from the extra. */
        private AdInfo adInfo;

        /** Factory method used by callers. */
        public static EventTask create(ConnectionState event) {
            return new EventTask(event);
        }

        private EventTask(ConnectionState event) {
            this.event = event;
            if (this.event != null && event.getExtraJson() != null) {
                String extraJson = this.event.getExtraJson().optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(extraJson)) {
                    try {
                        JSONObject dnObj = new JSONObject(extraJson);
                        downloadModel = DownloadExtra.fromJson(
                                dnObj.optJSONObject(StringDecoder.decode("")));
                        downloadModel.setLabel(event.getLabel());
                        if (downloadModel != null) {
                            adInfo = downloadModel.adInfo;
                        }
                    } catch (Exception e) {
                        // Ignore malformed payloads and leave models empty.
                    }
                }
            }
        }

        private Context getContext() {
            return SdkContext.getContext();
        }

        /**
         * Filters out events that this tracker does not handle.
         */
        private boolean isTrackedType(String type) {
            return !TextUtils.isEmpty(type)
                    && (StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag())
                    || StringDecoder.decode("").equals(event.getTag()));
        }

        @Override
        public void run() {
            try {
                if (event == null) {
                    return;
                }

                String logEvent = event.getTag();
                if (downloadModel != null && !TextUtils.isEmpty(downloadModel.tag)) {
                    logEvent = downloadModel.tag;
                }
                Map<String, Object> extraMap = new HashMap<>();
                if (DownloadHelper.dispatchEvent(logEvent, event.getLabel(), adInfo, extraMap)) {
                    return;
                }
                if (StringDecoder.decode("").equals(event.getTag())) {
                    String label = event.getLabel();
                    if (label.equals(StringDecoder.decode(""))) {
                        AdEventReporter.reportEvent(getContext(), adInfo, StringDecoder.decode(""), extraMap);
                    } else if (label.equals(StringDecoder.decode(""))) {
                        AdEventReporter.reportEvent(getContext(), adInfo, StringDecoder.decode(""), extraMap);
                    } else if (label.equals(StringDecoder.decode(""))) {
                        AdEventReporter.reportEvent(getContext(), adInfo, StringDecoder.decode(""), extraMap);
                    }
                    return;
                }

                if (StringDecoder.decode("").equals(event.getTag()) && StringDecoder.decode("").equals(event.getLabel())) {
                    AdEventReporter.reportAdEvent(getContext(), adInfo);
                    return;
                }

                if (downloadModel == null || adInfo == null
                        || TextUtils.isEmpty(event.getTag()) || TextUtils.isEmpty(event.getLabel())) {
                    return;
                }

                String tag = downloadModel.tag;
                if (!isTrackedType(event.getTag())) {
                    return;
                }

                String label = event.getLabel();
                if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportTagEvent(getContext(), adInfo, tag, event.getLabel(), AdReportUtils.convertExtra(extraMap));
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportTagEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportStatusEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportResultEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    JSONObject failObj = parseExtraJson(event);
                    int failCode = -1;
                    String failReason = StringDecoder.decode("");
                    if (failObj != null) {
                        failCode = failObj.optInt(StringDecoder.decode(""), -1);
                        failReason = failObj.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    AdEventReporter.reportTagEventWithStatus(getContext(), adInfo, tag, event.getLabel(), failCode, failReason, extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportStateEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    JSONObject completeObj = parseExtraJson(event);
                    int completeCode = -1;
                    int completeValue = 0;
                    if (completeObj != null) {
                        completeCode = completeObj.optInt(StringDecoder.decode(""), -1);
                        completeValue = completeObj.optInt(StringDecoder.decode(""), 0);
                    }

                    extraMap.put(StringDecoder.decode(""), completeValue);
                    AdEventReporter.reportTagEventWithCode(getContext(), adInfo, tag, event.getLabel(), completeCode, extraMap);

                    if (tryOpenAppLink()) {
                        AdEventReporter.reportCustomLabelEvent(getContext(), adInfo, tag, StringDecoder.decode(""), extraMap);
                    }
                } else if (label.equals(StringDecoder.decode(""))) {
                    String eventLabel = AdReportUtils.getEventLabel(adInfo);
                    AdEventReporter.reportCustomLabelEvent(getContext(), adInfo, tag, eventLabel, extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportExtraEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportActionEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportFlowEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportStageEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                } else if (label.equals(StringDecoder.decode(""))) {
                    AdEventReporter.reportStepEvent(getContext(), adInfo, tag, event.getLabel(), extraMap);
                }
            } catch (Throwable e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }

        /**
         * Opens the app named in the tracking info when the ad qualifies.
         *
         * @return whether the app was opened
         */
        private boolean tryOpenAppLink() {
            try {
                if (getContext() == null) {
                    return false;
                }
                if (adInfo == null || !adInfo.isAppAd() || adInfo.getInteractionType() != 4) {
                    return false;
                }
                AdWebInfo adWebInfo = adInfo.getWebInfo();
                if (adWebInfo != null && !TextUtils.isEmpty(adWebInfo.getUrl())) {
                    return false;
                }
                TrackingInfo infoModel = adInfo.getTrackingInfo();
                if (infoModel == null || TextUtils.isEmpty(infoModel.getAppName())) {
                    return false;
                }

                String appName = infoModel.getAppName();
                AdReportUtils.openApp(getContext(), appName);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
    }
}
