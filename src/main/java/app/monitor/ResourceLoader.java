package app.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源加载器。
 *
 */
public class ResourceLoader {

    /**
     * 类成员：上下文。
     */
    private Context context;

    /**
     * 类成员：下载管理器。
     */
    private final AdManager downloader;

    /**
     * 类成员：待处理请求映射表。
     */
    private final Map<String, LoadRequest> pendingRequests;

    /**
     * 类成员：主线程处理器。
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 构造函数。
     *
     * @param context 上下文。
     * @param downloader 下载管理器。
     */
    public ResourceLoader(Context context, AdManager downloader) {
        this.context = context;
        this.downloader = downloader;
        this.pendingRequests = Collections.synchronizedMap(new LinkedHashMap<String, LoadRequest>());
    }

    /**
     * 加载文件。
     *
     * @param key 资源键。
     * @param callback 加载回调。
     */
    public void load(String key, LoadCallback callback) {
        loadFile(key, callback, true);
    }

    /**
     * 加载文件。
     *
     * @param key 资源键。
     * @param callback 加载回调。
     * @param cacheable 是否可缓存。
     */
    public void loadFile(String key, LoadCallback callback, boolean cacheable) {
        if (TextUtils.isEmpty(key)){
            return;
        }
        if (isPending(key)) {
            LoadRequest loadRequest = pendingRequests.get(key);
            if (loadRequest != null) {
                loadRequest.addCallback(callback);
                return;
            }
        }

        final File cachedFile = callback != null ? callback.getCachedFile(key) : null;
        if (cachedFile != null && callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(cachedFile.length(), cachedFile.length());
                    callback.onSuccess(DataResult.success(cachedFile, null));
                }
            });
            return;
        }

        startRequest(createRequest(key, callback, cacheable));
    }

    /**
     * 启动加载请求。
     *
     * @param request 加载请求。
     */
    private void startRequest(LoadRequest request) {

        if (request == null) {
            return;
        }

        request.start();

        // Add to pending requests
        pendingRequests.put(request.key, request);
    }

    /**
     * 判断指定资源是否在加载中。
     *
     * @param key 资源键。
     * @return 如果资源在加载中，返回true，否则返回false。
     */
    private boolean isPending(String key) {
        return pendingRequests.containsKey(key);
    }

    /**
     * 创建加载请求。
     *
     * @param key 资源键。
     * @param loadCallback 加载监听器。
     * @param cacheable 是否可缓存。
     * @return 加载请求。
     */
    private LoadRequest createRequest(String key, LoadCallback loadCallback, boolean cacheable) {
        File targetFile = null;
        if (loadCallback != null) {
            targetFile = loadCallback.getTargetFile(key);
        }
        String filePath;
        if (targetFile == null) {
            String fileName = new String(Base64.encode(key.getBytes(), Base64.DEFAULT));
            filePath = new File(getCacheDirectory(), fileName).getAbsolutePath();
        } else {
            filePath = targetFile.getAbsolutePath();
        }

        LoadRequest result = new LoadRequest(key, filePath, loadCallback, cacheable);
        return result;
    }

    /**
     * 获取缓存目录。
     *
     * @return 缓存目录。
     */
    private String getCacheDirectory() {
        File file = new File(SdkInitializer2.getCacheDirPath(context), StringDecoder.decode(""));
        file.mkdirs();
        return file.getAbsolutePath();
    }

    class LoadRequest {

        /**
         * 成员：键。
         */
        String key;

        /**
         * 成员：文件路径。
         */
        String filePath;

        /**
         * 成员：是否可缓存。
         */
        boolean cacheable;

        /**
         * 成员：下载任务。
         */
        FileRequest task;

        /**
         * 成员：加载回调列表。
         */
        List<LoadCallback> callbacks;

        /**
         * 构造函数。
         *
         * @param key 键。
         * @param filePath 文件路径。
         * @param loadCallback 加载回调。
         * @param cacheable 是否可缓存。
         */
        LoadRequest(String key, String filePath, LoadCallback loadCallback, boolean cacheable) {
            this.key = key;
            this.filePath = filePath;
            this.cacheable = cacheable;
            addCallback(loadCallback);
        }

        void addCallback(LoadCallback callback) {

            if (callback == null) {
                return;
            }

            if (callbacks == null) {
                callbacks = Collections.synchronizedList(new ArrayList<LoadCallback>());
            }
            callbacks.add(callback);
        }

        void start() {
            FileRequest task = new FileRequest(filePath, key, new FileLoadListener() {
                @Override
                public void onProgress(long processed, long length) {
                    if (callbacks != null) {
                        for (FileLoadListener callback : callbacks) {
                            try {
                                callback.onProgress(processed, length);
                            } catch (Throwable t) {
                                ErrorReporter.report(t, StringDecoder.decode(""));
                            }
                        }
                    }
                }

                @Override
                public void onSuccess(DataResult<File> result) {
                    if (callbacks != null) {
                        for (LoadCallback callback : callbacks) {
                            try {
                                callback.onSuccess(result);
                            } catch (Throwable t) {
                                ErrorReporter.report(t, StringDecoder.decode(""));
                            }
                            try {
                                callback.onFileReady(key, result.result);
                            } catch (Throwable t) {
                                ErrorReporter.report(t, StringDecoder.decode(""));
                            }
                        }
                        callbacks.clear();
                    }

                    pendingRequests.remove(key);
                }

                @Override
                public void onFailure(DataResult<File> result) {
                    if (callbacks != null) {
                        for (FileLoadListener callback : callbacks) {
                            try {
                                callback.onFailure(result);
                            } catch (Throwable t) {
                                ErrorReporter.report(t, StringDecoder.decode(""));
                            }
                        }
                        callbacks.clear();
                    }

                    pendingRequests.remove(key);
                }
            });
            task.setTag(StringDecoder.decode("") + key);
            ResourceLoader.this.downloader.enqueue(task);
            this.task = task;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof LoadRequest) {
                return ((LoadRequest) o).key.equals(key);
            }
            return super.equals(o);
        }
    }

    /**
     * 加载监听器。
     */
    public interface LoadCallback extends FileLoadListener {

        /**
         * 获取已缓存文件。
         *
         * @param key 资源键。
         * @return 已缓存文件。
         */
        File getCachedFile(String key);

        /**
         * 获取目标文件。
         *
         * @param key 资源键。
         * @return 目标文件。
         */
        File getTargetFile(String key);

        /**
         * 保存文件。
         *
         * @param key 键。
         * @param file 文件。
         */
        void onFileReady(String key, File file);
    }
}
