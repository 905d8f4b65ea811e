package com.bytedance.sdk.openadsdk.download2;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.adnet.err.NetworkError;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.cache.db.CacheEntry;
import com.bytedance.sdk.openadsdk.download2.exception.CacheIncompleteException;
import com.bytedance.sdk.openadsdk.download2.exception.CancelException;
import com.bytedance.sdk.openadsdk.download2.exception.RangeMismatchException;
import com.bytedance.sdk.openadsdk.download2.net.HttpResponse2;
import com.bytedance.sdk.openadsdk.download2.source.DownloadSource;
import com.bytedance.sdk.openadsdk.h.b.c;
import com.bytedance.sdk.openadsdk.util.ProxyUtils;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 下载文件任务
 */
class FileDownloadTask extends BaseDownloadTask {
    final Object owner;
    private final int expectedLength;
    private final CompletionListener listener;
    private volatile RangeMismatchException fatalError;
    final Object lock;
    private volatile FileWriter2.WriteException writerError;

    FileDownloadTask(Builder builder) {
        super(builder.source, builder.config);
        this.expectedLength = builder.expectedLength;
        this.listener = builder.listener;
        // 线程同步的锁
        this.lock = this;
        // 引用信息
        this.url = builder.url;
        this.filePath = builder.filePath;
        this.headers = builder.headers;
        this.requestQueue = builder.requestQueue;
        this.downloadInfo = builder.info;
        this.owner = builder.owner;
    }

    @Override
    public void run() {
        source.acquire(filePath);
        long startTimestamp = SystemClock.elapsedRealtime();
        try {
            // 开始下载任务
            retryDownload();
        } catch (CancelException ce) {
            if (PreloadSettings.DEBUG) {
                Log.w(StringDecoder.decode(""), Log.getStackTraceString(ce));
            }
        } catch (NetworkError ne) {
            ne.printStackTrace();
        } catch (VAdError ve) {
            // 网络访问代码的异常
            ve.printStackTrace();
        } catch (Throwable e) {
            if (PreloadSettings.DEBUG) {
                Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
            }
        }
        long edt = SystemClock.elapsedRealtime() - startTimestamp;
        elapsedTime.set(edt);

        source.release(filePath);

        if (listener != null) {
            listener.onCompleted(this);
        }
    }

    FileWriter2.WriteException getWriterError() {
        return writerError;
    }

    RangeMismatchException getFatalError() {
        return fatalError;
    }

    /**
     * 下载重试
     *
     * @throws CancelException 已取消
     */
    private boolean retryDownload() throws CancelException, VAdError {
        while (requestQueue.hasAttempts()) {
            checkCancelled();

            HostPicker.Candidate c = requestQueue.next();
            try {
                downloadSegment(c);
                return true;
            } catch (CacheIncompleteException cie) {
                c.markFailed();
                onError(isLocalSource(), url, cie);
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    c.markSlow();
                }
                if (isRunning()) {
                    if (PreloadSettings.DEBUG) {
                        if (StringDecoder.decode("").equalsIgnoreCase(e.getMessage())) {
                            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                            continue;
                        }
                        Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
                    }
                } else {
                    onError(isLocalSource(), url, e);
                }
            } catch (FileWriter2.WriteException wee) {
                // 文件无法写入，停止本次下载任务
                writerError = wee;
                onError(isLocalSource(), url, wee);
                return false;
            } catch (RangeMismatchException fe) {
                // 长度校验不通过，停止下载
                fatalError = fe;
                if (PreloadSettings.DEBUG) {
                    Log.e(StringDecoder.decode(""), Log.getStackTraceString(fe));
                }
                return false;
            } catch (Throwable e) {
                if (PreloadSettings.DEBUG) {
                    Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 下载文件段的内容
     *
     * @param candidate 请求队列的候选者
     * @throws CancelException 已经取消了
     */
    private void downloadSegment(
            HostPicker.Candidate candidate
    ) throws IOException, FileWriter2.WriteException, CancelException, RangeMismatchException, VAdError {
        // 获取本地缓存文件及已下载的长度
        File file = source.getFile(filePath);
        long downloaded = file.length();
        if (expectedLength > 0 && downloaded >= expectedLength) {
            if (PreloadSettings.DEBUG) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + filePath + StringDecoder.decode("") + downloaded + StringDecoder.decode("") + expectedLength);
            }
            return;
        }
        int sourceType = getSourceType();
        CacheEntry entry = config.a(filePath, sourceType);
        if (entry != null && downloaded >= entry.contentLength) {
            // 文件长度大于或等于ContentLength值
            if (PreloadSettings.DEBUG) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + filePath);
            }
            return;
        }
        checkCancelled();
        HttpResponse2 response = sendRequest(candidate, (int) downloaded, expectedLength, StringDecoder.decode(""));
        if (response == null) {
            // 外部开始之前已经调用取消了
            return;
        }
        boolean interrupted = true;
        FileWriter2 writer = null;
        try {
            checkCancelled();
            String failedMessage = ProxyUtils.validateResponse(response, downloadInfo == null && PreloadSettings.strictValidation, true);
            if (failedMessage != null) {
                throw new CacheIncompleteException(failedMessage + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
            }
            // 判断内容长度是否与缓存信息一致
            int newLength = ProxyUtils.getTotalLength(response);
            if (entry != null && entry.contentLength != newLength) {
                if (PreloadSettings.DEBUG) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + entry.contentLength + StringDecoder.decode("") + newLength + StringDecoder.decode("") + filePath);
                }
                throw new RangeMismatchException(StringDecoder.decode("") + entry.contentLength + StringDecoder.decode("") + newLength + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate + StringDecoder.decode("") + entry.extra);
            }
            ProxyUtils.getOrCreateCache(response, config, filePath, sourceType);

            entry = config.a(filePath, sourceType);
            int contentLength = entry == null ? 0 : entry.contentLength;

            // 缓存信息没有问题，开始下载文件内容
            InputStream in = response.getInputStream();
            writer = new FileWriter2(file, PreloadSettings.syncWrites ? StringDecoder.decode("") : StringDecoder.decode(""));
            // 定位到已下载内容之后
            writer.seek(downloaded);

            if (PreloadSettings.DEBUG) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + downloaded);
            }

            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) >= 0) {
                checkCancelled();
                if (count > 0) {
                    // 写入这段数据到文件中
                    writer.write(buffer, 0, count);
                    downloaded += count;
                    // 通知等待数据的线程
                    if (downloadInfo != null) {
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }
                    // 更新下载进度
                    downloadedBytes.addAndGet(count);
                    updateProgress(contentLength, (int) downloaded);
                }

                // 每次下载完数据就检测是否已收完了
                if (expectedLength > 0 && downloaded >= expectedLength) {
                    // 已经下载完了需要的长度
                    if (PreloadSettings.DEBUG) {
                        Log.w(StringDecoder.decode(""), StringDecoder.decode("") + downloaded + StringDecoder.decode("") + expectedLength);
                    }
                    return;
                }

                checkCancelled();
            }

            // 下载无异常，已完成
            setFinished();
            interrupted = false;
            if (PreloadSettings.DEBUG) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } finally {
            ProxyUtils.closeQuietly(response.getInputStream());
            if (writer != null) {
                writer.close();
            }
            if (interrupted) {
                setRunning();
                if (PreloadSettings.DEBUG) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * 下载文件任务的构建器
     */
    final static class Builder {

        String url;
        String filePath;
        HostPicker requestQueue;
        DownloadSource source;
        c config;
        List<ConfigFile.Pair2> headers;
        int expectedLength;
        CompletionListener listener;
        ConfigFile info;
        Object owner;

        /**
         * 设置下载地址
         */
        Builder setUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.url = url;
            return this;
        }

        /**
         * 设置文件路径
         */
        Builder setFilePath(String filePath) {
            if (TextUtils.isEmpty(filePath)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.filePath = filePath;
            return this;
        }

        /**
         * 设置请求候选者的队列
         */
        Builder setRequestQueue(HostPicker requestQueue) {
            if (requestQueue == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.requestQueue = requestQueue;
            return this;
        }

        /**
         * 设置输入源
         */
        Builder setSource(DownloadSource source) {
            if (source == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.source = source;
            return this;
        }

        /**
         * 设置缓存配置器
         */
        Builder setConfig(c config) {
            if (config == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.config = config;
            return this;
        }

        /**
         * 设置请求的HEADER
         */
        Builder setHeaders(List<ConfigFile.Pair2> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * 设置下载长度
         */
        Builder setExpectedLength(int length) {
            this.expectedLength = length;
            return this;
        }

        /**
         * 设置下载完成的回调
         */
        Builder setListener(CompletionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置配置信息
         */
        Builder setInfo(ConfigFile info) {
            this.info = info;
            return this;
        }

        Builder setOwner(Object owner) {
            this.owner = owner;
            return this;
        }

        /**
         * 构建下载文件任务
         */
        FileDownloadTask build() {
            if (source == null || config == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath) || requestQueue == null) {
                throw new IllegalArgumentException();
            }
            return new FileDownloadTask(this);
        }
    }

    /**
     * 下载完成的回调
     */
    public interface CompletionListener {

        /**
         * 下载完成的回调
         *
         * @param task 下载任务
         */
        void onCompleted(FileDownloadTask task);
    }
}
