/*
 * Sends tracking URLs as background network requests, giving each event a retry budget and keeping
 * it in an EventStorage until it succeeds or runs out of retries. report and flushPending both
 * create a SendTask per event and run it on one shared single-thread executor, so sends and the
 * storage read in flushPending happen one after another. flushPending reads the stored events on
 * that executor, then posts back to the main looper before starting the tasks, because AsyncTask
 * expects to be executed from the main thread. shutdown stops the executor, and any later submit
 * or execute on it is rejected.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.AdSdkSwitch;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.image.AdNetworkManager;
import com.bytedance.sdk.openadsdk.utils.CollectionUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;
import com.bytedance.sdk.openadsdk.utils.DeviceInfo;

import app.monitor.DataResult;
import app.monitor.StringRequest;
import app.monitor.ResponseFuture;
import app.monitor.StringDecoder;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 事件上报实现：统一重试、失败事件存储
 */
public class EventReporter implements EventTracker {

    private final EventStorage storage;
    /**
     * Single worker thread shared by every SendTask and by the storage read in flushPending; each
     * SendTask blocks on its network future, so events are sent strictly one at a time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Context context;

    public EventReporter(Context context, EventStorage storage) {
        this.context = context;
        this.storage = storage;
    }

    /**
     * Falls back to the SDK-wide context when the reporter was built with a null context; used for
     * the network check and the request queue.
     */
    public Context getContext() {
        return context == null ? SdkContext.getContext() : context;
    }

    @Override
    public void report(String stage, List<String> urls, boolean needReplaceRandom) {
        // The global switch is checked both here and again inside each task, so events queued
        // before the switch turned off still stop at send time.
        if (!AdSdkSwitch.isEnabled()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(urls)) {
            for (String url : urls) {
                // The id joins a random UUID and the current time with a decoded separator;
                // uniqueness comes from the UUID, and the time only adds ordering information.
                String id = UUID.randomUUID().toString() + StringDecoder.decode("") + System.currentTimeMillis();
                // A new event starts with 5 retries; doInBackground treats a count of exactly 5 as
                // "not yet stored" and inserts it, so these two values must change together.
                ReportEvent event = new ReportEvent(id, url, needReplaceRandom, 5);
                new SendTask(event, stage).executeOnExecutor(executor);
            }
        }
    }

    @Override
    public void flushPending(final String stage) {
        if (!AdSdkSwitch.isEnabled()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor so the storage query stays off the main thread; the result
                // is captured in a final local for the posted runnable.
                final List<ReportEvent> pending = storage.getAll();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sendAll(pending, stage);
                    }
                });
            }
        });
    }

    @Override
    public void shutdown() {
        try {
            // shutdownNow interrupts the running task, which can make its blocking listener.get()
            // throw; failures here are swallowed so shutdown never propagates an exception.
            executor.shutdownNow();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Replays stored events with their saved retry counts; a null or empty list starts nothing.
     */
    private void sendAll(List<ReportEvent> events, String stage) {
        if (CollectionUtils.isNotEmpty(events)) {
            for (ReportEvent event : events) {
                new SendTask(event, stage).executeOnExecutor(executor);
            }
        }
    }

    /**
     * One send attempt loop for a single event; it owns the event's retry counter and mirrors
     * every change to storage.
     */
    class SendTask extends AsyncTask<Void, Void, Void> {
        private final ReportEvent event;
        private final String stage;

        private SendTask(ReportEvent event, String stage) {
            this.event = event;
            this.stage = stage;
        }

        /**
         * Rewrites three groups of placeholders, each with two spellings: the time group always,
         * the stage group only when stage is non-empty, and the device-info group only when
         * DeviceInfo returns non-empty text. Otherwise those placeholders stay in the URL as
         * written. Both time spellings get the same millisecond value taken once.
         */
        private String replaceMacros(String urlIn) {
            if (!TextUtils.isEmpty(urlIn)) {
                // 替换时间戳相关宏变量
                if (urlIn.contains(StringDecoder.decode("")) || urlIn.contains(StringDecoder.decode(""))) {
                    long timestampMs = System.currentTimeMillis();
                    urlIn = urlIn
                            .replace(StringDecoder.decode(""), String.valueOf(timestampMs))
                            .replace(StringDecoder.decode(""), String.valueOf(timestampMs));
                }
                if ((urlIn.contains(StringDecoder.decode("")) || urlIn.contains(StringDecoder.decode("")))
                        && !TextUtils.isEmpty(stage)) {
                    urlIn = urlIn.replace(StringDecoder.decode(""), stage)
                            .replace(StringDecoder.decode(""), stage);
                }
                String info = DeviceInfo.get();
                if ((urlIn.contains(StringDecoder.decode("")) || urlIn.contains(StringDecoder.decode("")))
                        && !TextUtils.isEmpty(info)) {
                    urlIn = urlIn.replace(StringDecoder.decode(""), info)
                            .replace(StringDecoder.decode(""), info);
                }
            }
            return urlIn;
        }

        /**
         * Accepts only non-empty URLs starting with one of two decoded prefixes; doInBackground
         * returns before any storage call when this fails, so such an event is neither inserted
         * nor removed.
         */
        boolean isValidUrl(String url) {
            return !TextUtils.isEmpty(url)
                    && (url.startsWith(StringDecoder.decode(""))
                    || url.startsWith(StringDecoder.decode("")));
        }

        /**
         * Applied only when the event's replace-random flag is set, after replaceMacros; one
         * placeholder gets Random.nextLong (which may be negative) and another the current time.
         * If anything throws, the URL is returned with whatever replacements already succeeded.
         */
        String replaceRandomMacros(String urlIn) {
            if (!TextUtils.isEmpty(urlIn)) {
                try {
                    Random random = new Random();
                    urlIn = urlIn.replace(StringDecoder.decode(""), String.valueOf(random.nextLong()));
                    urlIn = urlIn.replace(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return urlIn;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // 总开关检查
            if (!AdSdkSwitch.isEnabled()) {
                return null;
            }

            if (!isValidUrl(event.getUrl())) {
                return null;
            }
            // retry==0 表示没有剩余重试次数，直接删除
            if (event.getRetryCount() == 0) {
                storage.delete(event);
                return null;
            }
            // Each pass is one attempt. Example: count 5 inserts, a failure makes it 4 and updates
            // the row, and so on; the failure at 1 makes it 0, deletes the row and returns, giving
            // at most 5 attempts.
            while (event.getRetryCount() > 0 && !isCancelled()) {
                try {
                    // 首次发送前入库
                    if (event.getRetryCount() == 5) {
                        storage.insert(event);
                    }
                    // 网络检查
                    if (!NetworkUtils2.isConnected(getContext())) {
                        return null;
                    }
                    // Macros are expanded from the stored URL on every attempt, so each retry
                    // carries fresh time and random values.
                    final String reqUrl = replaceMacros(event.getUrl());
                    String urlFinal = event.isReplaceRandom() ? replaceRandomMacros(reqUrl) : reqUrl;
                    ResponseFuture<String> listener = ResponseFuture.newFuture();
                    // The request is handed to the shared request queue and its outcome arrives
                    // through the future; 10000 is passed to the retry policy factory as given.
                    new StringRequest(0, urlFinal, listener)
                            .setRetryPolicy(AdNetworkManager.getRetryPolicyFactory().create(10000))
                            .build(AdNetworkManager.getInstance(getContext()).getRequestQueue());
                    DataResult<String> resp = null;
                    try {
                        // Blocks this worker thread until the queue delivers a result; an
                        // exception or interrupt leaves resp null and is handled as a failed
                        // attempt.
                        resp = listener.get();
                    } catch (Throwable ignored) {
                    }
                    if (resp != null && resp.isSuccess()) {
                        storage.delete(event);
                        if (Logger.isDebug()) {
                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + event.getUrl());
                        }
                        return null;
                    } else {
                        if (Logger.isDebug()) {
                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + event.getUrl());
                        }
                        // The decremented count is written back with storage.update below, so a
                        // process restart resumes with the remaining attempts.
                        event.setRetryCount(event.getRetryCount() - 1);
                        if (event.getRetryCount() == 0) {
                            storage.delete(event);
                            if (Logger.isDebug()) {
                                Logger.debug(StringDecoder.decode(""),
                                        StringDecoder.decode("") + event.getUrl());
                            }
                            return null;
                        }
                        storage.update(event);
                    }
                } catch (Throwable ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Returns the tracker held by EventReporterHolder rather than creating a new reporter.
     */
    public static com.bytedance.sdk.openadsdk.event.EventTracker getInstance() {
        return com.bytedance.sdk.openadsdk.event.EventReporterHolder.getInstance();
    }
}
