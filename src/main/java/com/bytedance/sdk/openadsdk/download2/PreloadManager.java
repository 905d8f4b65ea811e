package com.bytedance.sdk.openadsdk.download2;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.cache.db.CacheType;
import com.bytedance.sdk.openadsdk.download2.cache.MainCache;
import com.bytedance.sdk.openadsdk.download2.source.DownloadSource;
import com.bytedance.sdk.openadsdk.download2.source.LocalDownloadSource;
import com.bytedance.sdk.openadsdk.h.b.c;
import com.bytedance.sdk.openadsdk.util.HashUtils;
import com.bytedance.sdk.openadsdk.util.ProxyUtils;

import app.monitor.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 预缓存管理器
 *
 */
public class PreloadManager {

    private static volatile PreloadManager instance;

    private volatile c pageCache;
    private volatile MainCache mainCache;
    private volatile LocalDownloadSource localSource;
    private volatile CacheLoader mainLoader;
    private volatile CacheLoader localLoader;
    /** The current key, details see {@link #onNetworkChanged(boolean, String)} */
    private volatile String currentKey;

    private volatile boolean currentLocal;
    /** The default preload size in bytes */
    private volatile int defaultPreloadSize = 160 * 1024;

    private final SparseArray<Map<String, FileDownloadTask>> taskMaps = new SparseArray<>(2);
    private final HashSet<PreloadRequest> pendingRequests = new HashSet<>();

    private final FileDownloadTask.CompletionListener completionListener = task -> {
        int srcType = task.getSourceType();
        synchronized (taskMaps) {
            Map<String, FileDownloadTask> map = taskMaps.get(srcType);
            if (map != null) {
                map.remove(task.filePath);
            }
        }
        if (PreloadSettings.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + task.filePath);
        }
    };

    private final TaskQueue<Runnable> taskQueue = new TaskQueue<>();

    private final ExecutorService executor = createExecutor(taskQueue);

    private PreloadManager() {
        taskQueue.setExecutor((ThreadPoolExecutor) executor);
        taskMaps.put(0, new HashMap<>());
        taskMaps.put(1, new HashMap<>());
    }

    void setMainCache(MainCache mainCache) {
        this.mainCache = mainCache;
    }

    void setPageCache(c pageCache) {
        this.pageCache = pageCache;
    }

    public void setDefaultPreloadSize(int bytes) {
        if (bytes > 0) {
            defaultPreloadSize = bytes;
        }
        if (PreloadSettings.DEBUG) {
            android.util.Log.i(StringDecoder.decode(""), StringDecoder.decode("") + bytes);
        }
    }

    public synchronized void onUpdate(long sourceId, long url, long increment) {
    }

    /**
     * @return the main CacheLoader instance
     */
    CacheLoader getMainLoader() {
        return mainLoader;
    }

    /**
     * @return the local CacheLoader instance
     */
    CacheLoader getLocalLoader() {
        return localLoader;
    }

    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    void onNetworkChanged(boolean isLocal, String key) {
        currentKey = key;
        currentLocal = isLocal;
        if (PreloadSettings.DEBUG) {
            android.util.Log.i(StringDecoder.decode(""), StringDecoder.decode("") + key);
        }
        if (key == null) {
            /* Retransmission */
            HashSet<PreloadRequest> pendingRequests = null;
            synchronized (this.pendingRequests) {
                /* shallow copy */
                if (!this.pendingRequests.isEmpty()) {
                    pendingRequests = new HashSet<>(this.pendingRequests);
                    this.pendingRequests.clear();
                }
            }
            if (pendingRequests != null) {
                for (PreloadRequest r : pendingRequests) {
                    preload(
                            r.local, r.rawKey, r.size, r.url, r.headers, r.urls);
                    if (PreloadSettings.DEBUG) {
                        android.util.Log.i(StringDecoder.decode(""),
                                StringDecoder.decode("") + r.url);
                    }
                }
            }
            return;
        }
        int per = PreloadSettings.policy;
        if (per == 3
                || per == 2) {
            /* collect tasks */
            HashSet<FileDownloadTask> tasks = null;
            synchronized (taskMaps) {
                for (int i = 0, size = taskMaps.size(); i < size; ++i) {
                    Map<String, FileDownloadTask> map = taskMaps.get(taskMaps.keyAt(i));
                    if (map != null) {
                        Collection<FileDownloadTask> values = map.values();
                        if (values != null && !values.isEmpty()) {
                            if (tasks == null) {
                                tasks = new HashSet<>();
                            }
                            tasks.addAll(values);
                        }
                        map.clear();
                    }
                }
            }
            /* cancel tasks */
            if (tasks != null && !tasks.isEmpty()) {
                for (FileDownloadTask task : tasks) {
                    task.cancel();
                    if (PreloadSettings.DEBUG) {
                        android.util.Log.i(StringDecoder.decode(""),
                                StringDecoder.decode("") + task.url);
                    }
                }
                if (per == 3) {
                    synchronized (pendingRequests) {
                        /* keep the requests for retransmission */
                        for (FileDownloadTask task : tasks) {
                            PreloadRequest request = (PreloadRequest) task.owner;
                            if (request != null) {
                                pendingRequests.add(request);
                            }
                        }
                    }
                }
            }
        } else if (per == 1) {
            FileDownloadTask task = null;
            synchronized (taskMaps) {
                Map<String, FileDownloadTask> map = taskMaps.get(CacheType.of(isLocal));
                if (map != null) {
                    task = map.remove(key);
                }
            }
            if (task != null) {
                task.cancel();
            }
        }
    }

    /**
     * <p>Preload a resource if the key does not exists in cache directory.</p>
     * <p><b>Warning:</b> Depending on the preload policy, preload tasks may be canceled when the
     * network state changes, and queued requests are submitted again later.</p>
     *
     * @param url     the remote url
     * @param urls    the remote urls
     * @param local   is local cache
     * @param size    the length of bytes
     * @param rawKey  not be based on md5
     */
    public void preload(boolean local, boolean rawKey, int size, String url, String... urls) {
        preload(local, rawKey, size, url, null, urls);
    }

    /**
     * <p>Preload a resource if the key does not exists in cache directory.</p>
     * <p><b>Warning:</b> Depending on the preload policy, preload tasks may be canceled when the
     * network state changes, and queued requests are submitted again later.</p>
     *
     * @param url     the remote url
     * @param urls    the remote urls
     * @param local   is local cache
     * @param size    the length of bytes
     * @param rawKey  not be based on md5
     * @param headers request headers
     */
    public void preload(boolean local, boolean rawKey, int size, String url, Map<String, String> headers, String... urls) {
        if (PreloadSettings.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        DownloadSource source = local ? localSource : mainCache;
        c config = pageCache;
        if (source == null || config == null) {
            if (PreloadSettings.DEBUG) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        if (TextUtils.isEmpty(url) || urls == null || urls.length <= 0) {
            return;
        }
        if (size <= 0) {
            /* use default value */
            size = defaultPreloadSize;
        }
        /* use md5 value of url if rawKey is false */
        String key = !rawKey ? HashUtils.hashString(url) : url;
        File file = source.getFile(key);
        if (file != null && file.length() >= size) {
            /* The cache is enough, exit directly */
            if (PreloadSettings.DEBUG) {
                android.util.Log.i(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + file.length() + StringDecoder.decode("") + size);
            }
            return;
        }
        /* running, skip preloading. */
        if (LoaderRegistry.getInstance().isRunning(CacheType.of(local), key)) {
            if (PreloadSettings.DEBUG) {
                android.util.Log.w(StringDecoder.decode(""),
                        StringDecoder.decode("") + url);
            }
            return;
        }
        FileDownloadTask task = null;
        synchronized (taskMaps) {
            Map<String, FileDownloadTask> map = taskMaps.get(local ? 1 : 0);
            /* running, skip preloading. */
            if (map.containsKey(key)) {
                /* return immediately */
                return;
            }
            PreloadRequest request =
                    new PreloadRequest(local, rawKey, size, url, headers, urls);

            String k = currentKey;
            if (k != null) {
                int policy = PreloadSettings.policy;
                if (policy == 3) {
                    synchronized (pendingRequests) {
                        pendingRequests.add(request);
                    }
                    if (PreloadSettings.DEBUG) {
                        android.util.Log.w(StringDecoder.decode(""),
                                StringDecoder.decode("") + url +
                                        StringDecoder.decode(""));
                    }
                    return;
                } else if (policy == 2) {
                    if (PreloadSettings.DEBUG) {
                        android.util.Log.w(StringDecoder.decode(""),
                                StringDecoder.decode("") + url);
                    }
                    return;
                } else if (policy == 1) {
                    if (currentLocal == local && k.equals(key)) {
                        if (PreloadSettings.DEBUG) {
                            android.util.Log.w(StringDecoder.decode(""),
                                    StringDecoder.decode("") + url +
                                            StringDecoder.decode(""));
                        }
                        return;
                    }
                }
            }

            /* copy the headers */
            List<ConfigFile.Pair2> headerList = ProxyUtils.filterHeaders(ProxyUtils.toHeaderList(headers));
            if (headerList != null) {
                List<ConfigFile.Pair2> newOne = new ArrayList<>(headerList.size());
                for (int i = 0, size0 = headerList.size(); i < size0; ++i) {
                    ConfigFile.Pair2 p = headerList.get(i);
                    if (p != null) {
                        newOne.add(new ConfigFile.Pair2(p.name, p.value));
                    }
                }
                headerList = newOne;
            }

            task = new FileDownloadTask.Builder()
                    .setSource(source)
                    .setConfig(config)
                    .setUrl(url)
                    .setFilePath(key)
                    .setRequestQueue(new HostPicker(ProxyUtils.filterValidUrls(urls)))
                    .setHeaders(headerList)
                    .setExpectedLength(size)
                    .setListener(completionListener)
                    .setOwner(request)
                    .build();
            map.put(key, task);
        }
        executor.execute(task);
    }

    /**
     * @param url the original url
     */
    public void cancel(String url) {
        cancel(false, false, url);
    }

    /**
     * <p>Cancel preloading task.</p>
     *
     * @param url    the original url
     * @param rawKey not be based on md5
     * @param local  is local cache
     */
    public void cancel(final boolean local, final boolean rawKey, final String url) {
        if (!TextUtils.isEmpty(url)) {
            ProxyUtils.executeAsync(new Runnable() {
                @Override
                public void run() {
                    FileDownloadTask task = null;
                    synchronized (taskMaps) {
                        Map<String, FileDownloadTask> map = taskMaps.get(CacheType.of(local));
                        if (map != null) {
                            task = map.remove(!rawKey ? HashUtils.hashString(url) : url);
                        }
                    }
                    if (task != null) {
                        task.cancel();
                    }
                }
            });
        }
    }

    public void cancelAll() {
        ProxyUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                List<FileDownloadTask> taskList = new ArrayList<>();
                synchronized (taskMaps) {
                    for (int i = 0, size = taskMaps.size(); i < size; ++i) {
                        Map<String, FileDownloadTask> map = taskMaps.get(taskMaps.keyAt(i));
                        if (map != null) {
                            taskList.addAll(map.values());
                            map.clear();
                        }
                    }
                    taskQueue.clear();
                }
                /* cancel all tasks in queue */
                for (FileDownloadTask task : taskList) {
                    task.cancel();
                    if (PreloadSettings.DEBUG) {
                        Log.w(StringDecoder.decode(""),
                                StringDecoder.decode("") + task + StringDecoder.decode(""));
                    }
                }
            }
        });
    }

    private static ExecutorService createExecutor(TaskQueue<Runnable> taskQueue) {
        int max = ProxyUtils.getCpuCount();
        if (max < 1) {
            max = 1;
        } else if (max > 4) {
            max = 4;
        }

        ExecutorService executor = new ThreadPoolExecutor
                (0, max,
                        60L,
                        TimeUnit.SECONDS,
                        taskQueue,
                        new ThreadFactory() {
                            @Override
                            public Thread newThread(Runnable r) {
                                Thread thread = new Thread(r) {
                                    @Override
                                    public void run() {
                                        try {
                                            android.os.Process.setThreadPriority(10);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                        super.run();
                                    }
                                };
                                thread.setName(StringDecoder.decode("") + thread.getId());
                                thread.setDaemon(true);
                                if (PreloadSettings.DEBUG) {
                                    android.util.Log.i(StringDecoder.decode(""),
                                            StringDecoder.decode("") + thread.getName());
                                }
                                return thread;
                            }
                        },
                        new RejectedExecutionHandler() {
                            @Override
                            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                                try {
                                    taskQueue.offerFirst(r);
                                    if (PreloadSettings.DEBUG) {
                                        Log.i(StringDecoder.decode(""),
                                                StringDecoder.decode(""));
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );
        return executor;
    }

    static final class TaskQueue<T> extends LinkedBlockingDeque<T> {

        private ThreadPoolExecutor executor;

        private TaskQueue() {

        }

        public void setExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor != null) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                if (executor == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                this.executor = executor;
            }
        }

        @Override
        public boolean offer(T t) {
            synchronized (this) {
                int poolSize = executor.getPoolSize();
                int activeCount = executor.getActiveCount();
                int maxSize = executor.getMaximumPoolSize();
                if (activeCount >= poolSize && poolSize < maxSize) {
                    if (PreloadSettings.DEBUG) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    return false;
                }
            }
            return offerFirst(t);
        }
    }

    static final class PreloadRequest {

        final boolean local;

        final boolean rawKey;

        final int size;

        final String url;

        final Map<String, String> headers;

        final String[] urls;

        PreloadRequest(boolean local, boolean rawKey, int size, String url, Map<String, String> headers, String[] urls) {
            this.local = local;
            this.rawKey = rawKey;
            this.size = size;
            this.url = url;
            this.headers = headers;
            this.urls = urls;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PreloadRequest that = (PreloadRequest) o;

            if (local != that.local) return false;
            if (rawKey != that.rawKey) return false;
            if (size != that.size) return false;
            return url.equals(that.url);
        }

        @Override
        public int hashCode() {
            int result = local ? 1 : 0;
            result = 31 * result + (rawKey ? 1 : 0);
            result = 31 * result + size;
            result = 31 * result + url.hashCode();
            return result;
        }
    }
}
