package com.bytedance.sdk.openadsdk.core.cache;

import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.openadsdk.core.BaseProxyTask;
import com.bytedance.sdk.openadsdk.core.AppManagerHolder;
import com.bytedance.sdk.openadsdk.core.CryptoKeys;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.image.AdNetworkManager;
import com.bytedance.sdk.openadsdk.utils.ZipUtils;
import com.bytedance.sdk.openadsdk.utils.FileUtils;
import com.bytedance.sdk.openadsdk.utils.HashUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.MimeTypeUtils;

import app.monitor.DataResult;
import app.monitor.ResourceLoader;
import app.monitor.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class OfflineResourceCache {

    private static volatile OfflineResourceCache instance;

    private Executor executor;
    private Map<AdInfo, DownloadTiming> timings;
    // 已下载离线资源清单
    private Map<String, JSONObject> manifests;
    private AtomicBoolean ready;

    private Set<String> pendingUrls;

    private String cacheDirPath;

    private OfflineResourceCache() {
        executor = Executors.newFixedThreadPool(2);
        timings = Collections.synchronizedMap(new HashMap<>());
        manifests = Collections.synchronizedMap(new HashMap<>());
        ready = new AtomicBoolean(false);
        pendingUrls = Collections.synchronizedSet(new HashSet<>());
    }

    public static OfflineResourceCache getInstance() {
        if (instance == null) {
            synchronized (OfflineResourceCache.class) {
                if (instance == null) {
                    instance = new OfflineResourceCache();
                }
            }
        }
        return instance;
    }

    public boolean isCached(AdInfo ad) {
        if (!ready.get()) {
            return false;
        }

        if (ad == null || ad.getResourcePackage() == null
                || ad.getResourcePackage().getUrl() == null) {
            return false;
        }
        try {
            final String hash = HashUtils.hash(ad.getResourcePackage().getUrl());
            JSONObject json = manifests.get(hash);
            if (json == null) {
                return false;
            }
            final File md = new File(getCacheDir2(), hash);
            return isUnpacked(md);
        } catch (Throwable ignored) {
        }
        return false;
    }

    public void loadExistingCache() {
        if (!ready.get()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String rootPath = getCacheDir2();
                        if (!TextUtils.isEmpty(rootPath)) {
                            File root = new File(rootPath);
                            if (root.exists() && root.isDirectory()) {
                                File[] fs = root.listFiles();
                                if (fs != null) {
                                    for (File f : fs) {
                                        try {
                                            File md = new File(f,
                                                    StringDecoder.decode(""));
                                            readManifest(md, true);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                    ready.set(true);
                }
            });
        }
    }

    private JSONObject readManifest(File md, boolean loadToMap) {
        String jsonStr;
        try {
            if (md != null && md.exists() && md.isFile() && md.canRead()) {
                byte[] data = FileUtils.readBytes(md);
                if (data != null && data.length > 0) {
                    jsonStr = BaseProxyTask.decrypt(new String(data), CryptoKeys.getKey());
                    if (!TextUtils.isEmpty(jsonStr)) {
                        JSONObject json = new JSONObject(jsonStr);
                        if (loadToMap && json.length() > 0) {
                            manifests.put(md.getParentFile().getName(), json);
                        }
                        return json;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public WebResourceResponse loadWebResource(String adId, String cacheId, String url) {
        try {
            if (!ready.get()) {
                return null;
            }
            if (TextUtils.isEmpty(adId)
                    || TextUtils.isEmpty(cacheId)
                    || TextUtils.isEmpty(url)) {
                return null;
            }
            try {
                if (url.startsWith(StringDecoder.decode("")) && url.contains(StringDecoder.decode(
                        ""))) {
                    url = url.split(StringDecoder.decode(""))[0];
                    if (url.endsWith(StringDecoder.decode(""))) {
                        url = url.substring(0, url.length() - 1);
                    }
                }
            } catch (Throwable ignored) {
            }
            final String contentType = MimeTypeUtils.getMimeType(SdkContext.getContext(), url);
            if (TextUtils.isEmpty(contentType)) {
                return null;
            }
            final String hash = HashUtils.hash(adId);
            if (TextUtils.isEmpty(hash)) {
                return null;
            }
            final File md = new File(getCacheDir2(), hash);
            if (isUnpacked(md)) {
                final String path = getResourcePath(cacheId);
                if (TextUtils.isEmpty(path)) {
                    return null;
                }
                String fileName = url.replace(path, "");
                if (TextUtils.isEmpty(fileName)) {
                    return null;
                }
                File resource = new File(md, fileName);
                if (!isInsideDir(md, resource)) {
                    return null;
                }
                if (isFileValid(hash, fileName, resource)) {
                    InputStream is = new FileInputStream(resource);
                    return new WebResourceResponse(contentType, StringDecoder.decode(""), is);
                }
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""), e);
        }
        return null;
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private String getResourcePath(String cacheId) {
        if (TextUtils.isEmpty(cacheId)) {
            return null;
        }
        String[] arr = cacheId.split(StringDecoder.decode(""));
        if (arr != null && arr.length == 2) {
            if (arr[0] != null && arr[0].endsWith(StringDecoder.decode(""))) {
                cacheId = cacheId.substring(0, arr.length - 1);
            }
            if (arr[0] != null && arr[0].endsWith(StringDecoder.decode(""))) {
                cacheId = arr[0];
            }
        }
        return cacheId.replace(StringDecoder.decode(""), "");
    }

    private boolean isFileValid(String hash, String file, File resource) {
        if (resource == null || !resource.exists()) {
            return false;
        }
        JSONObject json = manifests.get(hash);
        if (json == null) {
            return false;
        }
        String md5 = json.optString(file);
        return !(md5 == null || !md5.equalsIgnoreCase(HashUtils.fileHash(resource)));
    }

    public void downloadResource(final AdInfo ad) {
        if (ad != null && ad.getResourcePackage() != null
                && !TextUtils.isEmpty(ad.getResourcePackage().getUrl())) {
            final String url = ad.getResourcePackage().getUrl();
            if (pendingUrls.contains(url)) {
                return;
            }
            timings.put(ad, new DownloadTiming().setStartTime(System.currentTimeMillis()));
            CacheReporter.reportStart(SdkContext.getContext(), ad);
            final String fileName = HashUtils.hash(url);
            final File cacheFile = new File(getCacheDir2(), fileName);
            if (isUnpacked(cacheFile)) {
                CacheReporter.reportError(SdkContext.getContext(), ad, -702, null);
                updateLastModified(cacheFile);
                timings.remove(ad);
            } else {
                try {
                    FileUtils.delete(cacheFile);
                } catch (Throwable ignored) {
                }
                pendingUrls.add(url);
                AdNetworkManager.getInstance(SdkContext.getContext())
                        .download(url, new ResourceLoader.LoadCallback() {
                            @Override
                            public File getCachedFile(String url) {
                                return null;
                            }

                            @Override
                            public File getTargetFile(String url) {
                                return new File(getRootDir(), fileName + StringDecoder.decode(""));
                            }

                            @Override
                            public void onSuccess(DataResult<File> dataResult) {
                                pendingUrls.remove(url);
                                final DownloadTiming timing = timings.remove(ad);
                                if (timing != null) {
                                    timing.setEndTime(System.currentTimeMillis());
                                }
                                if (dataResult != null && dataResult.result != null) {
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (timing != null) {
                                                    timing.setUnzipStartTime(System.currentTimeMillis());
                                                }
                                                ZipUtils.unzip(
                                                        dataResult.result.getAbsolutePath(), getCacheDir2());
                                                if (timing != null) {
                                                    timing.setUnzipEndTime(System.currentTimeMillis());
                                                }
                                                CacheReporter.reportTimings(SdkContext.getContext(), ad,
                                                        timing != null ? timing.getDownloadDuration() : 0,
                                                        timing != null ? timing.getUnzipDuration() : 0);
                                                touchAndRegister(cacheFile);
                                                try {
                                                    final File md = new File(cacheFile,
                                                            StringDecoder.decode(""));
                                                    readManifest(md, true);
                                                } catch (Throwable ignored) {
                                                }
                                            } catch (Throwable e) {
                                                Logger.error(
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        e);
                                                CacheReporter.reportError(SdkContext.getContext(), ad, -704,
                                                        e.getMessage());
                                            }
                                            try {
                                                dataResult.result.delete();
                                            } catch (Throwable ignored) {
                                            }
                                        }
                                    });
                                } else {
                                    int code = dataResult != null && dataResult.errorCode
                                            != 0 ? Long.valueOf(
                                            dataResult.errorCode).intValue() : -700;
                                    CacheReporter.reportError(SdkContext.getContext(), ad, code, null);
                                }
                            }

                            @Override
                            public void onProgress(long totalBytes, long downloadBytes) {

                            }

                            @Override
                            public void onFailure(DataResult<File> dataResult) {
                                pendingUrls.remove(url);
                                timings.remove(ad);
                                int code;
                                String message;
                                if (dataResult != null) {
                                    if (dataResult.errorCode != 0) {
                                        code = Long.valueOf(dataResult.errorCode).intValue();
                                    } else if (dataResult.error != null
                                            && dataResult.error.networkResponse
                                            != null
                                            && dataResult.error.networkResponse.statusCode
                                            != 0) {
                                        code = dataResult.error.networkResponse.statusCode;
                                    } else {
                                        code = -700;
                                    }
                                    if (dataResult.error != null) {
                                        message = dataResult.error.getMessage();
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    code = -700;
                                    message = null;
                                }
                                CacheReporter.reportError(SdkContext.getContext(), ad, code, message);
                            }

                            @Override
                            public void onFileReady(String fileUrl, File file) {

                            }
                        });
            }
        } else {
            CacheReporter.reportError(SdkContext.getContext(), ad, -701, null);
        }
    }

    private void touchAndRegister(File dir) {
        updateLastModified(dir);
        try {
            AppManagerHolder.getInstance().getFileRecorder().trim(dir);
        } catch (Throwable ignored) {
        }
    }

    private void updateLastModified(File f) {
        try {
            if (f.exists()) {
                long now = System.currentTimeMillis();
                boolean success = f.setLastModified(now);
                if (!success) {
                    f.renameTo(f);
                    if (f.lastModified() < now) {
                        Logger.d(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                        + new Date(f.lastModified())
                                        + StringDecoder.decode("")
                                        + f.getAbsolutePath());
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private boolean isUnpacked(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] fs = dir.list();
            if (fs != null && fs.length > 0) {
                return Arrays.asList(fs).contains(StringDecoder.decode(""));
            }
        }
        return false;
    }

    private String getCacheDir2() {
        File file = new File(getRootDir(), StringDecoder.decode(""));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    private String getRootDir() {
        if (TextUtils.isEmpty(cacheDirPath)) {
            try {
                File file;
                if (!StringDecoder.decode("").equals(Environment.getExternalStorageState())
                        && Environment.isExternalStorageRemovable()
                        || SdkContext.getContext().getExternalCacheDir() == null) {
                    file = SdkContext.getContext().getCacheDir();
                } else {
                    file = SdkContext.getContext().getExternalCacheDir();
                }
                File dir = new File(file, StringDecoder.decode(""));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cacheDirPath = dir.getAbsolutePath();
            } catch (Throwable e) {
                Logger.e(StringDecoder.decode(""),
                        StringDecoder.decode("") + e);
            }
        }
        return cacheDirPath;
    }

    static class DownloadTiming {
        // 下载开始时间
        long startTime;
        // 下载结束时间
        long endTime;
        // 解压开始时间
        long unzipStartTime;
        // 解压结束时间
        long unzipEndTime;

        private DownloadTiming() {
        }

        // 下载耗时
        public long getDownloadDuration() {
            return endTime - startTime;
        }

        // 解压耗时
        public long getUnzipDuration() {
            return unzipEndTime - unzipStartTime;
        }

        public DownloadTiming setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public DownloadTiming setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public DownloadTiming setUnzipStartTime(long unzipStartTime) {
            this.unzipStartTime = unzipStartTime;
            return this;
        }

        public DownloadTiming setUnzipEndTime(long unzipEndTime) {
            this.unzipEndTime = unzipEndTime;
            return this;
        }
    }
}
