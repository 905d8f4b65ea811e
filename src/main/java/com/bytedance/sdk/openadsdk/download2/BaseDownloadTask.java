package com.bytedance.sdk.openadsdk.download2;

import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.download2.exception.CancelException;
import com.bytedance.sdk.openadsdk.download2.listener.ProgressListener;
import com.bytedance.sdk.openadsdk.download2.net.HttpClient2;
import com.bytedance.sdk.openadsdk.download2.net.HttpClientProvider;
import com.bytedance.sdk.openadsdk.download2.net.HttpRange;
import com.bytedance.sdk.openadsdk.download2.net.HttpResponse2;
import com.bytedance.sdk.openadsdk.download2.source.DownloadSource;
import com.bytedance.sdk.openadsdk.download2.source.LocalDownloadSource;
import com.bytedance.sdk.openadsdk.h.b.c;
import com.bytedance.sdk.openadsdk.util.ProxyUtils;

import app.monitor.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 下载任务基类
 */
abstract class BaseDownloadTask implements DownloadTask {

    /**
     * 任务ID生成器
     */
    private static final AtomicLong idGenerator = new AtomicLong();

    protected volatile List<ConfigFile.Pair2> headers;
    protected final AtomicInteger downloadedBytes = new AtomicInteger();
    protected final AtomicLong elapsedTime = new AtomicLong();
    protected volatile String url;
    protected volatile String filePath;
    protected volatile DownloadSource source;
    protected volatile HostPicker requestQueue;
    protected volatile ConfigFile downloadInfo;
    protected volatile boolean cancelled = false;
    protected ProgressListener progressListener;

    protected final c config;

    /**
     * 任务唯一ID
     */
    public final long taskId = BaseDownloadTask.idGenerator.incrementAndGet();

    private final AtomicInteger state = new AtomicInteger(0);

    public BaseDownloadTask(DownloadSource source, c config) {
        this.source = source;
        this.config = config;
    }

    public void setRunning() {
        state.compareAndSet(0, 1);
    }

    public boolean isRunning() {
        return state.get() == 1;
    }

    protected void setFinished() {
        state.compareAndSet(0, 2);
    }

    public boolean isFinished() {
        return state.get() == 2;
    }

    /** Stops the task: a request not yet sent is not sent, a running one ends at its next check. */
    public void cancel() {
        cancelled = true;
        setRunning();
    }

    protected void checkCancelled() throws CancelException {
        if (isRunning()) {
            throw new CancelException();
        }
    }

    /**
     * 发送HTTP请求
     */
    protected HttpResponse2 sendRequest(HostPicker.Candidate candidate, int from, int to, String method)
            throws IOException, VAdError {
        HttpClient2 client = HttpClientProvider.getInstance().getClient();
        HttpRange request = new HttpRange();
        Map<String, String> requestHeaders = new HashMap<>();
        request.url = candidate.host;
        request.flags = 0;
        if (StringDecoder.decode("").equalsIgnoreCase(method)) {
            request.flags = 4;
        }
        // 复制外部传入的请求头，跳过其中几个特定的头
        List<ConfigFile.Pair2> headers = this.headers;
        if (headers != null && !headers.isEmpty()) {
            for (ConfigFile.Pair2 header : headers) {
                if (StringDecoder.decode("").equalsIgnoreCase(header.name) ||
                        StringDecoder.decode("").equalsIgnoreCase(header.name) ||
                        StringDecoder.decode("").equalsIgnoreCase(header.name) ||
                        StringDecoder.decode("").equalsIgnoreCase(header.name)
                ) {
                    continue;
                }
                requestHeaders.put(header.name, header.value);
            }
        }
        String finalRange = ProxyUtils.formatRange(from, to);
        if (finalRange != null) {
            requestHeaders.put(StringDecoder.decode(""), finalRange);
        }
        if (PreloadSettings.extraHeaderEnabled) {
            requestHeaders.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // 设置本地缓存和CDN缓存
        PreloadManager preloader = PreloadManager.getInstance();
        NetworkConfigRegistry settings = NetworkConfigRegistry.getInstance();
        boolean global = downloadInfo == null;
        CacheLoader caches = global ? preloader.getMainLoader() : settings.getCacheLoader();
        CacheLoader cdn = global ? preloader.getLocalLoader() : settings.getCdnLoader();
        if (caches != null || cdn != null) {
            if (caches != null) {
                request.cache = caches.load(candidate.host);
            }
            if (cdn != null) {
                request.cdnCache = cdn.load(candidate.host);
            }
        }
        request.headers = requestHeaders;
        if (cancelled) {
            // 在发送请求之前已经有取消行为，这里就不再发送请求了
            cancelled = false;
            return null;
        }
        return client.execute(request);
    }

    /**
     * 获取输入源类型
     */
    protected int getSourceType() {
        return downloadInfo != null ? downloadInfo.settings.sourceType : (source instanceof LocalDownloadSource ? 1 : 0);
    }

    /**
     * 是否为本地缓存输入源
     */
    protected boolean isLocalSource() {
        return getSourceType() == 1;
    }

    private int lastProgress = -1;

    /**
     * 更新下载进度
     */
    protected void updateProgress(final int total, int length) {
        if (total <= 0 || length < 0) {
            // 无效参数，不能更新进度
            return;
        }
        int progress = PreloadSettings.progressMode;
        int sourceType = getSourceType();
        if (progress == 1 || (progress == 2 && sourceType == 1)) {
            int currentProgress = (int) ((length / (float) total) * 100);
            if (currentProgress > 100) {
                currentProgress = 100;
            }
            synchronized (this) {
                if (currentProgress <= lastProgress) {
                    // 与上次上报的进度一致，不用再回调
                    return;
                } else {
                    lastProgress = currentProgress;
                }
            }
            ProxyUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        progressListener.onProgress(requestQueue, lastProgress);
                    }
                }
            });
        }
    }

    /**
     * 错误回调
     */
    protected void onError(Boolean isLocal, String url, Throwable throwable) {
    }
}
