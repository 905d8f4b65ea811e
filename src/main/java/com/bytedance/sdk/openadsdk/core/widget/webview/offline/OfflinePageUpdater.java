/*
 * Keeps cached page metadata current by polling. A singleton owns a HandlerThread whose handler
 * takes message 1, fetches JSON for every page PageCache returns, and then posts the message again
 * after intervalMillis. preloadPage runs the same fetch-and-store for a single page on a
 * single-thread executor and is triggered from onAdLoaded. Both paths store a page only when the
 * response has three non-empty fields. Both also ask OfflineConfigManager.isUpdateNeeded whether
 * the resource version calls for OfflineResourceSync.syncResources(true). The handler thread and
 * the executor are separate threads, so polling and preloading can touch PageCache at the same
 * time.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.offline;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.PreloadRequest;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.WebCacheItem;
import com.bytedance.sdk.openadsdk.core.AppManagerHolder;
import com.bytedance.sdk.openadsdk.image.AdNetworkManager;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;

import app.monitor.DataResult;
import app.monitor.ResponseFuture;
import app.monitor.StringRequest;
import app.monitor.StringDecoder;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 管理页面缓存信息的定时轮询更新与后台预加载
 */
class OfflinePageUpdater implements Handler.Callback {
    /**
     * 单例
     */
    private static volatile OfflinePageUpdater instance;
    /**
     * 在工作线程中处理定时更新消息
     */
    private final Handler handler;
    /**
     * 执行预加载
     */
    private final ExecutorService executor;
    /**
     * 轮询间隔时间
     */
    private final AtomicLong intervalMillis;

    /**
     * 获取单例
     */
    public static OfflinePageUpdater getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (OfflinePageUpdater.class) {
                if (instance == null) {
                    instance = new OfflinePageUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * 创建工作线程并立即触发一次更新
     */
    private OfflinePageUpdater() {
        // A single thread runs preloads one at a time, in the order they were submitted.
        this.executor = Executors.newSingleThreadExecutor();
        // The configured interval is in seconds and is stored in milliseconds, e.g. 300 becomes
        // 300000.
        this.intervalMillis = new AtomicLong(SdkContext.getGlobalConfig().getRefreshInterval() * 1000);
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
        // The first update runs right away on the handler thread; handleMessage chains each later
        // one.
        handler.sendEmptyMessage(1);
    }

    /**
     * 获取指定 URL 对应的页面缓存信息
     *
     * @param url 待检查的 URL
     * @return 如果缓存存在则返回缓存条目，否则返回 null
     */
    public WebCacheItem getPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The argument is used as the PageCache lookup key; preloadPage passes a page key here,
        // not a URL.
        return PageCache.getInstance().getPage(url);
    }

    /**
     * 刷新轮询频率
     */
    public void refreshInterval() {
        int newInterval = SdkContext.getGlobalConfig().getRefreshInterval() * 1000;
        // Acts only when the interval has changed. Removing the pending message keeps a single
        // polling chain, and the immediate message restarts that chain with the new delay.
        if (intervalMillis.get() != newInterval) {
            handler.removeMessages(1);
            intervalMillis.set(newInterval);
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other message codes are ignored but still reported as handled.
        if (msg != null && msg.what == 1) {
            updateAll();
            // The next run is posted only after updateAll finishes, so the interval is measured
            // from the end of a run and runs never overlap.
            handler.sendEmptyMessageDelayed(1, intervalMillis.get());
        }
        return true;
    }

    private void updateAll() {
        // Reads every row through the provider, which also refreshes PageCache's LRU and key set.
        List<WebCacheItem> page = PageCache.getInstance().getAllPages();
        if (page.isEmpty()) {
            return;
        }
        for (WebCacheItem i : page) {
            if (TextUtils.isEmpty(i.getUrl())) {
                continue;
            }
            JSONObject json = fetchJson(i.getUrl());
            if (json != null) {
                String version = json.optString(StringDecoder.decode(""));
                String resourceVersion = json.optString(StringDecoder.decode(""));
                String checksum = json.optString(StringDecoder.decode(""));
                // The page changes only when all three fields are non-empty and the fetched
                // version differs from the stored one; a matching version also skips the resource
                // check.
                if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(resourceVersion) && !TextUtils.isEmpty(checksum) && !version.equals(i.getVersion())) {
                    // Version and checksum are always updated here, but resourceVersion is updated
                    // only when it is newer than the local offline config's version.
                    i.setVersion(version).setChecksum(checksum);
                    if (OfflineConfigManager.isUpdateNeeded(resourceVersion)) {
                        i.setResourceVersion(resourceVersion);
                        OfflineResourceSync.getInstance().syncResources(true);
                    }
                    // Writes the changed item back to the provider and the LRU.
                    PageCache.getInstance().savePage(i);
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the request completes; it is called only from the handler
     * thread and the preload executor.
     */
    private JSONObject fetchJson(String url) {
        ResponseFuture<String> future = ResponseFuture.create();
        // 发起请求后同步等待结果
        new StringRequest(0, url, future).setShouldCache(false)
                .build(AdNetworkManager.getInstance(SdkContext.getContext()).getRequestQueue());
        try {
            DataResult<String> result = future.get();
            // Returns null on a failed request, a null body or text that is not valid JSON, and
            // callers treat that as nothing to update.
            if (result != null && result.isSuccess() && result.result != null) {
                String response = result.result;
                return new JSONObject(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onAdLoaded(AdInfo adInfo) {
        if (adInfo != null && adInfo.getMaterialMeta() != null) {
            String key = adInfo.getMaterialMeta().getKey();
            String version = adInfo.getMaterialMeta().getVersion();
            String pageUrl = adInfo.getMaterialMeta().getUrl();
            // The creative type code is passed on as a string, which is never empty, so
            // preloadPage uses it as the app ID on this path.
            int creativeType = AdReportUtils.toCode(adInfo.getCreativeType());
            PreloadRequest request = PreloadRequest.builder().setKey(key).setVersion(version).setUrl(pageUrl);
            preloadPage(request, "" + creativeType);
        }
    }

    /**
     * 后台异步预加载页面
     *
     * @param request 预加载请求，包含要加载的页面 Key、版本和 URL
     */
    public synchronized void preloadPage(PreloadRequest request, final String creativeType) {
        // The lock covers only the argument checks and task submission; the fetch itself runs
        // later on the executor.
        if (request == null) {
            return;
        }
        final String key = request.key;
        final String url = request.url;
        final String version = request.version;
        // Falls back to the app's own ID only when no creative type is given.
        final String appId = TextUtils.isEmpty(creativeType) ? AppManagerHolder.getInstance().getAppId() : creativeType;
        // Key, URL and version are all required; if any is empty, nothing is queued.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(key)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    WebCacheItem existingPage = getPage(key);
                    // The fetch is skipped when a cached page under this key already has the
                    // requested version.
                    if (existingPage == null || !version.equals(existingPage.getVersion())) {
                        JSONObject json = fetchJson(url);
                        if (json != null) {
                            String preloadVersion = json.optString(StringDecoder.decode(""));
                            String preloadResourceVersion = json.optString(StringDecoder.decode(""));
                            String preloadChecksum = json.optString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(preloadVersion) && !TextUtils.isEmpty(preloadResourceVersion) && !TextUtils.isEmpty(preloadChecksum)) {
                                WebCacheItem page = new WebCacheItem()
                                        .setAppId(appId)
                                        .setKey(key)
                                        .setVersion(preloadVersion)
                                        .setUrl(url)
                                        .setChecksum(preloadChecksum)
                                        .setResourceVersion(preloadResourceVersion);
                                // Resource sync is triggered only when the fetched resource
                                // version is newer than the local offline config's version.
                                if (OfflineConfigManager.isUpdateNeeded(preloadResourceVersion)) {
                                    page.setResourceVersion(preloadResourceVersion);
                                    OfflineResourceSync.getInstance().syncResources(true);
                                }
                                PageCache.getInstance().savePage(page);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 清理不再需要的缓存页面
     *
     * @param urls 需要保留的 URL 集合
     */
    public void cleanup(Set<String> urls) {
        // Errors from removal are swallowed; PageCache throttles the removal itself.
        try {
            PageCache.getInstance().removeUnlisted(urls);
        } catch (Throwable e) {
            // 忽略清理错误
        }
    }
}
