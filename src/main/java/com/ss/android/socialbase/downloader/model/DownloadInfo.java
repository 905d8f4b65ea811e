package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.common.ConnectType;
import com.ss.android.socialbase.downloader.common.DownloadState;
import com.ss.android.socialbase.downloader.common.ExecPolicy;
import com.ss.android.socialbase.downloader.common.HttpParser;
import com.ss.android.socialbase.downloader.common.Status;
import com.ss.android.socialbase.downloader.exception.DownloadException;

import app.monitor.activation;
import app.monitor.DownloadDao;
import app.monitor.DownloadLogger;
import app.monitor.DownloadStatus;
import app.monitor.DownloadUtils2;
import app.monitor.StringDecoder;
import app.monitor.TaskStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 一个下载信息类
 */
public class DownloadInfo implements Parcelable {

    // 下载ID
    private int downloadId;
    // 下载URL
    private String url;
    // 下载目录
    private String directory;
    /**
     * 文件名
     */
    private String fileName;
    // 保存用的文件名
    private String savedName;
    /**
     * 标题
     */
    private String title;


    // 总大小
    private long totalBytes;
    // 已下载大小
    private AtomicLong downloadedBytes;
    private String contentType;
    /**
     * 任务状态码 {@link #getStatusCode}
     */
    private AtomicInteger statusCode;

    private boolean chunked;
    /**
     * 分块列表
     */
    private List<DownloadChunk> chunks;
    private int chunkPos;

    /**
     * 最大线程数
     */
    private int maxThreads;

    private boolean multiPart;

    private String[] urlList;
    private int[] offsets;
    private boolean allowShortRead;

    private int connectionCount;

    private int bufferSize;

    // 备用URL列表
    private List<String> urlQueue;
    // 当前使用的URL索引
    private int urlIndex;
    // 是否使用备用URL列表
    private boolean usingBackupUrls;
    // URL前缀是否已替换
    private boolean urlFixed;

    private boolean rangeSupported;

    // 是否替换URL前缀
    private boolean urlRewriteEnabled;
    private boolean saveCompleted;
    /**
     * 校验值
     */
    private String checksum;

    // 扩展字段
    private String extra;
    /**
     * 计时开始时间
     */
    private long startTimeMillis;
    /**
     * 耗时（毫秒）
     */
    private long elapsedMillis;


    private Status status = Status.NONE;
    private boolean resumed;
    private boolean pausedByUser;

    private DownloadState state = DownloadState.NONE;
    private boolean paused;
    private boolean prepared;

    private boolean dirty;
    private int chunkCount = 1;


    private ExecPolicy visibility = ExecPolicy.NONE;

    private String userAgent;

    private String tempPath;

    private boolean fileCheckEnabled = true;
    // 重试使能
    private boolean retryEnabled = true;
    private int activeThreads;



    // 使用备用URL
    private boolean useBackupUrl;
    private boolean backupFailed;
    private boolean backupReady;



    private boolean autoRetry;
    private String backupUrl;
    private List<String> backupUrls;
    // 重试次数
    private int chunkRetryCount;


    private String sourceUrl;

    private ConnectType connectType = ConnectType.NONE;

    // 上次更新时间（uptime 毫秒），0 表示尚未更新
    private AtomicLong lastUpdateMillis = new AtomicLong(0);

    private int priority;

    // 跳过文件检查
    private boolean skipCheck;


    // 是否正在分发回调
    private volatile boolean dispatching;
    private boolean supportsRange = true;







    private String etag;

    private boolean allowMobileData;
    private StringBuffer responseText;
    private boolean preserved;

    private volatile List<TaskStateListener> listeners;

    /**
     * 从{@link android.database.Cursor}构建
     *
     * @param cursor
     */
    public DownloadInfo(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            int downloadIdIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (downloadIdIndex != -1) {
                downloadId = cursor.getInt(downloadIdIndex);
            }
            int fileNameIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (fileNameIndex != -1) {
                fileName = cursor.getString(fileNameIndex);
            }
            int titleIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (titleIndex != -1) {
                title = cursor.getString(titleIndex);
            }
            int urlColumnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (urlColumnIndex != -1) {
                url = cursor.getString(urlColumnIndex);
            }
            int dirIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (dirIndex != -1) {
                directory = cursor.getString(dirIndex);
            }
            int savedNameIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (savedNameIndex != -1) {
                savedName = cursor.getString(savedNameIndex);
            }
            int chunkCountIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (chunkCountIndex != -1) {
                chunkCount = cursor.getInt(chunkCountIndex);
            }
            int statusIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (statusIndex != -1) {
                statusCode = new AtomicInteger(cursor.getInt(statusIndex));
            } else {
                statusCode = new AtomicInteger(0);
            }
            int downloadedIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (downloadedIndex != -1) {
                downloadedBytes = new AtomicLong(cursor.getLong(downloadedIndex));
            } else {
                downloadedBytes = new AtomicLong(0);
            }
            int totalBytesIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (totalBytesIndex != -1) {
                totalBytes = cursor.getLong(totalBytesIndex);
            }

            int checksumIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (checksumIndex != -1) {
                checksum = cursor.getString(checksumIndex);
            }

            int chunkedIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (chunkedIndex != -1) {
                chunked = cursor.getInt(chunkedIndex) != 0;
            }
            int multiPartIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (multiPartIndex != -1) {
                multiPart = cursor.getInt(multiPartIndex) != 0;
            }
            int maxThreadsIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (maxThreadsIndex != -1) {
                maxThreads = cursor.getInt(maxThreadsIndex);
            }
            int contentTypeIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (contentTypeIndex != -1) {
                contentType = cursor.getString(contentTypeIndex);
            }
            int backupUrlIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (backupUrlIndex != -1) {
                backupUrl = cursor.getString(backupUrlIndex);
            }
            int isAutoRetryIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (isAutoRetryIndex != -1) {
                autoRetry = cursor.getInt(isAutoRetryIndex) != 0;
            }
            int chunkRetryCountIndex = cursor.getColumnIndex(
                    StringDecoder.decode(""));
            if (chunkRetryCountIndex != -1) {
                chunkRetryCount = cursor.getInt(chunkRetryCountIndex);
            }
            int isFileCheckIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (isFileCheckIndex != -1) {
                fileCheckEnabled = cursor.getInt(isFileCheckIndex) == 1;
            }
            int isRetryIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (isRetryIndex != -1) {
                retryEnabled = cursor.getInt(isRetryIndex) == 1;
            }
            int urlRewriteIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (urlRewriteIndex != -1) {
                urlRewriteEnabled = cursor.getInt(urlRewriteIndex) == 1;
            }

            int elapsedMillisIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (elapsedMillisIndex != -1) {
                elapsedMillis = cursor.getLong(elapsedMillisIndex);
            }
            int userAgent = cursor.getColumnIndex(StringDecoder.decode(""));
            if (userAgent != -1) {
                this.userAgent = cursor.getString(userAgent);
            }
            int tempPath = cursor.getColumnIndex(StringDecoder.decode(""));
            if (tempPath != -1) {
                this.tempPath = cursor.getString(tempPath);
            }
            int rangeSupported = cursor.getColumnIndex(
                    StringDecoder.decode(""));
            if (rangeSupported != -1) {
                this.rangeSupported = cursor.getInt(rangeSupported) == 1;
            }
            int activeThreads = cursor.getColumnIndex(StringDecoder.decode(""));
            if (activeThreads != -1) {
                this.activeThreads = cursor.getInt(activeThreads);
            }

            int status = cursor.getColumnIndex(StringDecoder.decode(""));
            if (status != -1) {
                int stateIndex = cursor.getInt(status);
                if (stateIndex == Status.WAITING.ordinal()) {
                    this.status = Status.WAITING;
                } else if (stateIndex == Status.STOPPED.ordinal()) {
                    this.status = Status.STOPPED;
                } else if (stateIndex == Status.FINISHED.ordinal()) {
                    this.status = Status.FINISHED;
                } else {
                    this.status = Status.NONE;
                }
            }

            int isAllowMobileData = cursor.getColumnIndex(StringDecoder.decode(""));
            if (isAllowMobileData != -1) {
                allowMobileData = cursor.getInt(isAllowMobileData) == 1;
            }
            int isSaveComplete = cursor.getColumnIndex(StringDecoder.decode(""));
            if (isSaveComplete != -1) {
                saveCompleted = cursor.getInt(isSaveComplete) == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public DownloadInfo() {
    }

    protected DownloadInfo(Parcel in) {
        readFromParcel(in);
    }


    private DownloadInfo(Builder builder) {
        if (builder == null) {
            return;
        }
        this.fileName = builder.fileName;
        this.title = builder.title;
        this.url = builder.url;
        this.directory = builder.directory;
        this.savedName = builder.savedName;
        this.statusCode = new AtomicInteger(0);
        this.downloadedBytes = new AtomicLong(0);
        this.contentType = builder.contentType;
        this.chunked = builder.chunked;
        this.chunks = builder.chunks;
        this.chunkPos = builder.chunkPos;
        this.maxThreads = builder.maxThreads;
        this.multiPart = builder.multiPart;
        this.urlList = builder.urlList;
        this.offsets = builder.offsets;
        this.allowShortRead = builder.allowShortRead;
        this.connectionCount = builder.connectionCount;
        this.bufferSize = builder.bufferSize;
        this.urlQueue = builder.urlQueue;
        this.autoRetry = builder.autoRetry;
        this.backupUrl = builder.backupUrl;
        this.urlRewriteEnabled = builder.urlRewriteEnabled;
        this.userAgent = builder.userAgent;
        this.tempPath = builder.tempPath;
        this.rangeSupported = builder.rangeSupported;
        this.useBackupUrl = builder.useBackupUrl;
        this.backupFailed = builder.backupFailed;
        this.allowMobileData = builder.allowMobileData;
        this.saveCompleted = builder.saveCompleted;
        this.dirty = builder.dirty;
        this.resumed = builder.resumed;
        this.prepared = builder.prepared;
        this.connectType = builder.connectType;
        this.paused = builder.paused;
        this.supportsRange = builder.supportsRange;
        this.preserved = builder.preserved;
    }


    public void readFromParcel(Parcel in) {
        this.downloadId = in.readInt();
        this.fileName = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.directory = in.readString();
        this.savedName = in.readString();
        this.chunked = in.readByte() != 0;
        this.contentType = in.readString();
        this.chunks = in.createTypedArrayList(DownloadChunk.CREATOR);
        this.chunkPos = in.readInt();
        this.urlList = in.createStringArray();
        this.offsets = in.createIntArray();
        this.maxThreads = in.readInt();
        this.multiPart = in.readByte() != 0;
        this.allowShortRead = in.readByte() != 0;
        this.connectionCount = in.readInt();
        this.bufferSize = in.readInt();
        this.urlQueue = in.createStringArrayList();
        this.autoRetry = in.readByte() != 0;
        this.backupUrl = in.readString();
        this.urlRewriteEnabled = in.readByte() != 0;
        this.userAgent = in.readString();
        this.tempPath = in.readString();
        this.rangeSupported = in.readByte() != 0;
        this.allowMobileData = in.readByte() != 0;
        this.saveCompleted = in.readByte() != 0;
        this.checksum = in.readString();
        this.activeThreads = in.readInt();
        restoreStatus(in.readInt());
        this.resumed = in.readByte() != 0;
        this.pausedByUser = in.readByte() != 0;
        this.extra = in.readString();
        this.urlIndex = in.readInt();
        this.chunkRetryCount = in.readInt();
        this.chunkCount = in.readInt();
        setDownloadedBytes(in.readLong());
        this.totalBytes = in.readLong();
        setStatusCode(in.readInt());
        this.elapsedMillis = in.readLong();
        this.usingBackupUrls = in.readByte() != 0;
        this.urlFixed = in.readByte() != 0;
        try {
            if (this.responseText == null)
                this.responseText = new StringBuffer(in.readString());
            else
                this.responseText.delete(0, responseText.length()).append(in.readString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.useBackupUrl = in.readByte() != 0;
        this.backupFailed = in.readByte() != 0;
        this.backupReady = in.readByte() != 0;
        this.backupUrls = in.createStringArrayList();
        this.prepared = in.readByte() != 0;
        restoreConnectType(in.readInt());
        this.paused = in.readByte() != 0;
        this.priority = in.readInt();
        this.etag = in.readString();
        this.dispatching = in.readByte() != 0;
        this.skipCheck = in.readByte() != 0;
        this.supportsRange = in.readByte() != 0;
        this.preserved = in.readByte() != 0;
    }


    public boolean isUpdateDue() {
        long last = this.lastUpdateMillis.get();
        return last == 0 || SystemClock.uptimeMillis() - last > 20L;
    }

    public void markUpdateTime() {
        this.lastUpdateMillis.set(SystemClock.uptimeMillis());
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    private void restoreConnectType(int ordinal) {
        if (ordinal == ConnectType.PRIMARY.ordinal()) {
            this.connectType = ConnectType.PRIMARY;
        } else if (ordinal == ConnectType.SECONDARY.ordinal()) {
            this.connectType = ConnectType.SECONDARY;
        } else {
            this.connectType = ConnectType.NONE;
        }
    }

    private void restoreStatus(int ordinal) {
        if (ordinal == Status.WAITING.ordinal()) {
            this.status = Status.WAITING;
        } else if (ordinal == Status.STOPPED.ordinal()) {
            this.status = Status.STOPPED;
        } else if (ordinal == Status.FINISHED.ordinal()) {
            this.status = Status.FINISHED;
        } else {
            this.status = Status.NONE;
        }
    }

    /**
     * 为空时返回 ""
     *
     * @return
     */
    public String getResponseText() {
        if (this.responseText == null || this.responseText.length() == 0) {
            return "";
        } else {
            return this.responseText.toString();
        }
    }

    private int bindIndex;

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), this.downloadId);
        values.put(StringDecoder.decode(""), this.url);
        values.put(StringDecoder.decode(""), this.directory);

        values.put(StringDecoder.decode(""), this.savedName);
        values.put(StringDecoder.decode(""), this.fileName);

        values.put(StringDecoder.decode(""), this.chunkCount);
        values.put(StringDecoder.decode(""), this.getStatusCode());
        values.put(StringDecoder.decode(""), this.getDownloadedBytes());
        values.put(StringDecoder.decode(""), this.totalBytes);
        values.put(StringDecoder.decode(""), this.checksum);

        values.put(StringDecoder.decode(""), this.chunked ? 1 : 0);
        values.put(StringDecoder.decode(""), this.multiPart ? 1 : 0);
        values.put(StringDecoder.decode(""), this.maxThreads);
        values.put(StringDecoder.decode(""), this.contentType);
        values.put(StringDecoder.decode(""), this.backupUrl);
        values.put(StringDecoder.decode(""), this.title);
        values.put(StringDecoder.decode(""), this.autoRetry ? 1 : 0);
        values.put(StringDecoder.decode(""), this.chunkRetryCount);
        values.put(StringDecoder.decode(""), this.fileCheckEnabled ? 1 : 0);
        values.put(StringDecoder.decode(""), this.retryEnabled ? 1 : 0);
        values.put(StringDecoder.decode(""), this.urlRewriteEnabled ? 1 : 0);
        values.put(StringDecoder.decode(""), this.elapsedMillis);
        values.put(StringDecoder.decode(""), this.userAgent);
        values.put(StringDecoder.decode(""), this.tempPath);
        values.put(StringDecoder.decode(""), this.rangeSupported ? 1 : 0);
        values.put(StringDecoder.decode(""), this.activeThreads);
        values.put(StringDecoder.decode(""), this.status.ordinal());
        values.put(StringDecoder.decode(""), this.allowMobileData ? 1 : 0);
        values.put(StringDecoder.decode(""), this.saveCompleted ? 1 : 0);

        return values;
    }

    public void bindToStatement(SQLiteStatement statement) {
        if (statement == null) {
            return;
        }
        bindIndex = 0;     //总长是bind参数个数
        statement.clearBindings();
        statement.bindLong(++bindIndex, this.downloadId);  //API的index从1开始
        statement.bindString(++bindIndex, this.url == null ? "" : this.url);
        statement.bindString(++bindIndex, this.directory == null ? "" : this.directory);

        statement.bindString(++bindIndex, this.savedName == null ? "" : this.savedName);
        statement.bindString(++bindIndex, this.fileName == null ? "" : this.fileName);

        statement.bindLong(++bindIndex, this.chunkCount);
        statement.bindLong(++bindIndex, this.getStatusCode());
        statement.bindLong(++bindIndex, this.getDownloadedBytes());
        statement.bindLong(++bindIndex, this.totalBytes);
        statement.bindString(++bindIndex, this.checksum == null ? "" : this.checksum);

        statement.bindLong(++bindIndex, this.chunked ? 1 : 0);
        statement.bindLong(++bindIndex, this.multiPart ? 1 : 0);
        statement.bindLong(++bindIndex, this.maxThreads);
        statement.bindString(++bindIndex, this.contentType == null ? "" : this.contentType);
        statement.bindString(++bindIndex, this.backupUrl == null ? "" : this.backupUrl);
        statement.bindString(++bindIndex, this.title == null ? "" : this.title);
        statement.bindLong(++bindIndex, this.autoRetry ? 1 : 0);
        statement.bindLong(++bindIndex, this.chunkRetryCount);
        statement.bindLong(++bindIndex, this.fileCheckEnabled ? 1 : 0);
        statement.bindLong(++bindIndex, this.retryEnabled ? 1 : 0);
        statement.bindLong(++bindIndex, this.urlRewriteEnabled ? 1 : 0);
        statement.bindLong(++bindIndex, this.elapsedMillis);
        statement.bindString(++bindIndex, this.userAgent == null ? "" : this.userAgent);
        statement.bindString(++bindIndex, this.tempPath == null ? "" : this.tempPath);
        statement.bindLong(++bindIndex, this.rangeSupported ? 1 : 0);
        statement.bindLong(++bindIndex, this.activeThreads);
        statement.bindLong(++bindIndex, this.status.ordinal());
        statement.bindLong(++bindIndex, this.allowMobileData ? 1 : 0);
        statement.bindLong(++bindIndex, this.saveCompleted ? 1 : 0);
    }

    public int getBindIndex() {
        return bindIndex;
    }

    /**
     * 返回下载id，为0时先生成。
     *
     * @return 下载id
     */
    public int getDownloadId() {
        if (this.downloadId == 0) {
            this.downloadId = activation.queryTaskStatus(this);
        }
        return downloadId;
    }

    public String getFileName() {
        return fileName;
    }

    // 对用户显示的
    public String getDisplayName() {
        return TextUtils.isEmpty(title) ? fileName : title;
    }


    public String getUrl() {
        return url;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFilePath() {
        return DownloadUtils2.chooseNonEmpty(directory, savedName);
    }

    public String getEncodedFileName() {
        return DownloadUtils2.formatNonEmpty(fileName);
    }

    public String getTargetPath() {
        return DownloadUtils2.joinPath(directory, fileName);
    }

    public boolean isAllowMobileData() {
        return allowMobileData;
    }

    public boolean isSaveCompleted() {
        return saveCompleted;
    }

    /**
     * 返回缓存的状态码
     *
     * @return 状态码
     */
    public int getStatusCode() {
        if (statusCode != null) {
            int res = statusCode.get();
            if (res == -5) {
                // -5 对外按 -2 返回
                return -2;
            } else {
                return res;
            }
        }
        return 0;
    }

    public ConnectType getConnectType() {
        return connectType;
    }

    public int getUrlIndex() {
        return urlIndex;
    }

    public boolean isUrlFixed() {
        return urlFixed;
    }

    public boolean isUseBackupUrl() {
        return useBackupUrl;
    }

    public void setUseBackupUrl(boolean useBackupUrl) {
        this.useBackupUrl = useBackupUrl;
    }

    public boolean isBackupReady() {
        return backupReady;
    }

    public void setBackupReady(boolean backupReady) {
        this.backupReady = backupReady;
    }


    public int getRawStatusCode() {
        if (statusCode != null) {
            return statusCode.get();
        }
        return 0;
    }


    public boolean isChunked() {
        return chunked;
    }

    public String getContentType() {
        return contentType;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getTempPath() {
        return tempPath;
    }

    /**
     * 获取分块列表
     *
     * @return 分块列表
     */
    public List<DownloadChunk> getChunks() {
        return chunks;
    }

    public int getChunkPos() {
        return chunkPos;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public List<String> getBackupUrls() {
        return backupUrls;
    }

    public void setBackupUrls(List<String> backupUrls) {
        this.backupUrls = backupUrls;
        buildUrlQueue();
    }

    private void buildUrlQueue() {
        if (backupUrls == null || backupUrls.size() <= 1) {
            //第一个元素不放入队列
            return;
        }
        if (urlQueue == null) {
            urlQueue = new ArrayList<>();
        } else {
            urlQueue.clear();
        }
        this.usingBackupUrls = false;
        this.urlIndex = 0;
        for (int i = 1; i < backupUrls.size(); i++) {
            urlQueue.add(backupUrls.get(i));
        }
    }

    /**
     * 获取当前下载 URL
     * 
     * - 状态码为 8 且有备用 URL 且未使用备用 URL 时，返回第一个备用 URL
     * - 正在使用备用 URL 且索引有效时，返回备用 URL 队列中当前索引的 URL
     * - 开启前缀替换且已标记替换时，替换 URL 前缀
     * - 默认返回原始主 URL
     * 
     * @return 当前下载使用的 URL
     */
    public String getCurrentUrl() {
        String url = this.url;
        if (getStatusCode() == 8 && backupUrls != null && !backupUrls.isEmpty() && !this.usingBackupUrls) {
            return backupUrls.get(0);
        }
        if (this.usingBackupUrls && urlQueue != null && urlQueue.size() > 0) {
            if (urlIndex >= 0 && urlIndex < urlQueue.size()) {
                String currentUrl = urlQueue.get(urlIndex);
                return TextUtils.isEmpty(currentUrl) ? url : currentUrl;
            }
        }
        if (!TextUtils.isEmpty(this.url) && this.url.startsWith(StringDecoder.decode("")) && this.urlRewriteEnabled && this.urlFixed) {
            url = this.url.replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return url;
    }

    public boolean isUsingBackupUrls() {
        return usingBackupUrls;
    }

    public void markStartTime() {
        startTimeMillis = SystemClock.uptimeMillis();
    }

    public void updateElapsedTime() {
        if (startTimeMillis == 0)
            return;
        long duration = SystemClock.uptimeMillis() - startTimeMillis;
        this.elapsedMillis = this.elapsedMillis < 0 ? 0 : this.elapsedMillis;
        this.elapsedMillis = duration > 0 ? duration : this.elapsedMillis;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isSupportsRange() {
        return supportsRange;
    }

    public boolean isPreserved() {
        return preserved;
    }

    /**
     * @return total bytes downloaded
     */
    public long getDownloadedBytes() {
        if (downloadedBytes != null) {
            return downloadedBytes.get();
        }
        return 0;
    }

    public void setDownloadedBytes(long value) {
        if (downloadedBytes != null) {
            downloadedBytes.set(value);
        } else
            downloadedBytes = new AtomicLong(value);
    }


    public void updateDownloadedBytes(long bytes, boolean forced) {
        if (forced)
            setDownloadedBytes(bytes);
        // 非强制时只增不减
        else if (bytes > getDownloadedBytes())
            setDownloadedBytes(bytes);
    }

    public boolean isMultiPart() {
        return this.multiPart;
    }

    public ExecPolicy getVisibility() {
        return visibility;
    }

    public void setVisibility(ExecPolicy policy) {
        this.visibility = policy;
    }

    public void setFileCheckEnabled(boolean enabled) {
        this.fileCheckEnabled = enabled;
    }

    public void setRetryEnabled(boolean enabled) {
        this.retryEnabled = enabled;
    }

    /**
     * 使下载字节AtomicLong增加
     * @param bytes 下载字节
     */
    public void addDownloadedBytes(long bytes) {
        this.downloadedBytes.addAndGet(bytes);
    }

    /**
     * 设置校验值
     * @param checksum 校验码
     */
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setStatusCode(int statusCode) {
        if (this.statusCode != null) {
            this.statusCode.set(statusCode);
        } else {
            this.statusCode = new AtomicInteger(statusCode);
        }
    }

    /**
     * @return 返回文件的总大小
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setChunkCount(int count) {
        this.chunkCount = count;
    }

    public int getChunkRetryCount() {
        return chunkRetryCount;
    }

    public void setChunkRetryCount(int retryCount) {
        this.chunkRetryCount = retryCount;
    }

    public boolean isPausedByUser() {
        return pausedByUser;
    }

    public void setPausedByUser(boolean pausedByUser) {
        this.pausedByUser = pausedByUser;
    }
    
    /**
     * 设置下载任务优先级
     * @param priority 优先级
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getEtag() {
        return etag;
    }

    /** A directory on shared external storage needs the storage permission. */
    public boolean isPermissionRequired() {
        return !TextUtils.isEmpty(directory)
                && directory.startsWith(android.os.Environment.getExternalStorageDirectory().getPath());
    }

    public boolean needsBackupUrl() {
        return (!this.useBackupUrl && this.autoRetry) || (this.useBackupUrl && (this.backupFailed || this.backupReady));
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public String getBackupUrl() {
        return this.backupUrl;
    }

    public boolean isUrlRewriteEnabled() {
        return urlRewriteEnabled;
    }

    public boolean isRangeSupported() {
        return rangeSupported;
    }

    /**
     * 获取下载任务活动线程数
     * @return 活动线程数
     */
    public int getActiveThreads() {
        return activeThreads;
    }

    public boolean isSkipCheck() {
        return skipCheck;
    }

    public void markSkipCheck() {
        this.skipCheck = true;
    }

    /**
     * 获取下载状态
     * @return 状态
     */
    public Status getStatus() {
        return this.status;
    }

    public DownloadState getState() {
        return this.state;
    }

    public boolean needsReset() {
        int status = getStatusCode();
        return status == 7 || this.status == Status.WAITING || status == 8 || this.state == DownloadState.PENDING || this.state == DownloadState.RUNNING || this.visibility == ExecPolicy.PENDING;
    }

    public void normalizeState() {
        int status = getStatusCode();
        if (status == 7 || this.status == Status.WAITING)
            setStatus(Status.STOPPED);
        if (status == 8 || this.state == DownloadState.PENDING || this.state == DownloadState.RUNNING)
            setState(DownloadState.STOPPED);
        if (this.visibility == ExecPolicy.PENDING)
            setVisibility(ExecPolicy.STOPPED);
    }

    /**
     * 判断任务是否可恢复
     * @return 支持断点续传、状态码不为 -3 且状态为 WAITING 时返回true
     */
    public boolean isResumable() {
        return this.rangeSupported && getStatusCode() != -3 && this.status == Status.WAITING;
    }

    /**
     * 设置下载状态
     * @param status 状态
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * @return 状态码不为 -3 且状态为 PENDING 时返回true
     */
    public boolean isStateReady() {
        return getStatusCode() != -3 && this.state == DownloadState.PENDING;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    /**
     * 更新下载任务活动线程数
     * @param threads 已占用线程数
     */
    public void updateActiveThreads(int threads) {
        this.activeThreads = this.maxThreads - threads;
        if (this.activeThreads < 0)
            this.activeThreads = 0;
    }

    /**
     * 获取任务耗时（毫秒）
     * @return 耗时
     */
    public long getElapsedMillis() {
        return this.elapsedMillis;
    }

    /**
     * 从其他下载任务复制进度和配置
     * @param info 源下载任务
     * @param flag 是否复制状态码
     */
    public void copyFrom(com.ss.android.socialbase.downloader.model.DownloadInfo info, boolean flag) {
        if (info == null)
            return;
        setChunkCount(info.getChunkCount());
        setTotalBytes(info.getTotalBytes());
        updateDownloadedBytes(info.getDownloadedBytes(), true);
        if (info.needsReset() || needsReset()) {
            this.activeThreads = info.getActiveThreads();
        } else {
            this.activeThreads = 0;
            this.skipCheck = false;
        }
        setChecksum(info.getChecksum());
        if (flag)
            setStatusCode(info.getStatusCode());
        this.fileCheckEnabled = info.isFileCheckEnabled();
        this.retryEnabled = info.isRetryEnabled();
        this.status = info.getStatus();
    }

    public boolean isFileCheckEnabled() {
        return this.fileCheckEnabled;
    }

    /**
     * 是否启用重试机制
     * @return 启用则返回true，否则false
     */
    public boolean isRetryEnabled() {
        return this.retryEnabled;
    }


    /**
     * 判断是否为同一下载任务（以URL和保存目录区别）
     * @param info 下载任务
     * @return 如果两个任务的URL和保存目录均相等，返回true，否则返回false
     */
    public boolean isSameDownload(com.ss.android.socialbase.downloader.model.DownloadInfo info) {
        if (info == null)
            return false;
        if (this.url != null && this.url.equals(info.getUrl()) && this.directory != null && this.directory.equals(info.getDirectory()))
            return true;
        return false;
    }

    /**
     * 设置下载任务ID
     * @param id 下载任务ID
     */
    public void setDownloadId(int id) {
        this.downloadId = id;
    }

    public boolean isSpaceAvailable() {
        if(isChunked()){
            return DownloadUtils2.isWifiConnected(activation.getContext());
        }
        return true;
    }

    public boolean isRetryableStatus() {
        return DownloadStatus.isFailedStatus(getStatusCode());
    }

    public List<String> getUrlQueue() {
        return urlQueue;
    }

    public boolean hasValidTotal() {
        return DownloadUtils2.isUnknownLength(totalBytes);
    }

    public boolean isAllowShortRead() {
        return allowShortRead;
    }

    public int getConnectionCount() {
        return connectionCount;
    }

    public long calcChunkSize(long contentLength) {
        int splits = 100;
        if(connectionCount > 0) {
            splits = connectionCount;
        }
        splits += 1;
        long chunkSize = contentLength / splits;
        //避免无效的小于等于0的chunkSize
        if(chunkSize <= 0L){
            chunkSize = 1024 * 1024;
        }
        return chunkSize;
    }

    public int getBufferSize() {
        return bufferSize < 1000 ? 1000 : bufferSize;
    }

    public boolean isInfoIncomplete() {
        return TextUtils.isEmpty(this.url) || TextUtils.isEmpty(this.fileName) || TextUtils.isEmpty(this.directory);
    }

    public boolean isSafeToDownload() {
        return DownloadUtils2.isTaskFileValid(this);
    }

    public boolean moveToNextUrl() {
        // 已在使用备用URL时，先前进到下一个
        if (usingBackupUrls) {
            urlIndex++;
        }
        if (urlQueue == null || urlQueue.size() == 0 || urlIndex < 0) {
            return false;
        }
        while (urlIndex < urlQueue.size()) {
            String nextUrl = urlQueue.get(urlIndex);
            if (!TextUtils.isEmpty(nextUrl)) {
                usingBackupUrls = true;
                return true;
            }
            urlIndex++;
        }
        return false;
    }

    public boolean hasMoreUrls() {
        if (urlQueue == null || urlQueue.size() <= 0) {
            return false;
        }
        if (this.usingBackupUrls && (this.urlIndex < 0 || this.urlIndex >= this.urlQueue.size())) {
            return false;
        }
        return true;
    }

    public boolean isUrlRewritePending() {
        return !TextUtils.isEmpty(this.url) && this.url.startsWith(StringDecoder.decode("")) && this.urlRewriteEnabled && !this.urlFixed;
    }

    public void setUrlFixed(boolean urlFixed) {
        this.urlFixed = urlFixed;
    }

    public synchronized void addListener(TaskStateListener listener) {
        if (listener == null)
            return;
        try {
            DownloadLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (this.listeners == null) {
                this.listeners = new ArrayList<>();
            }
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
            listener.onFailed(new DownloadException(1038, DownloadUtils2.buildErrorMessage(exception, StringDecoder.decode(""))));
        }
    }

    public void resetWithChecksum(String checksum) {
        updateDownloadedBytes(0, true);
        setTotalBytes(0);
        setChecksum(checksum);
        setChunkCount(1);
        this.elapsedMillis = 0;
    }

    public void resetProgress() {
        this.updateDownloadedBytes(0, true);
        this.totalBytes = 0;
        this.chunkCount = 1;
        this.elapsedMillis = 0;
    }

    public boolean isFileComplete() {
        if(this.isInfoIncomplete()){
            return false;
        }
        File file = new File(this.getFilePath(), this.getEncodedFileName());
        boolean completed = !file.exists() || file.isDirectory() ? false : true;
        if (completed) {
            long fileSize = file.length();
            long downloadedBytes = this.getDownloadedBytes();
            if(fileSize > 0L && downloadedBytes > 0L && this.totalBytes > 0L && this.chunkCount > 0) {
                completed = fileSize >= downloadedBytes && fileSize <= this.totalBytes && downloadedBytes < this.totalBytes;
            }
            else {
                completed = false;
            }
        }
        return completed;
    }


    public boolean syncChunkTotal() {
        if (this.chunkCount > 1) {
            DownloadDao repository = activation.getTaskCache();
            if (repository != null) {
                List<DownloadChunk2> chunks = repository.getChunks(this.getDownloadId());
                if (chunks == null || chunks.size() != this.chunkCount) {
                    return false;
                }
                long total = 0;
                for (DownloadChunk2 entity : chunks) {
                    if (entity != null) {
                        total += entity.getDownloadedBytes();
                    }
                }
                if (total != this.getDownloadedBytes()) {
                    this.setDownloadedBytes(total);
                }
            }
        }
        return true;
    }

    public synchronized boolean isDispatching() {
        return this.dispatching;
    }

    public synchronized void setDispatching(boolean dispatching) {
        this.dispatching = dispatching;
    }


    public synchronized void notifyListeners(boolean success, DownloadException exception) {
        dispatching = false;
        if (listeners == null) {
            return;
        }
        DownloadLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + success + StringDecoder.decode("") + listeners.size());
        for (TaskStateListener listener : listeners) {
            if (listener != null) {
                if (success) {
                    listener.onComplete();
                } else {
                    listener.onFailed(exception);
                }
            }
        }
    }

    public boolean verifyAndSync() {
        if (!isFileComplete()) {
            return false;
        }
        return syncChunkTotal();
    }

    public boolean isFileMissing() {
        if (!fileCheckEnabled) {
            return false;
        }
        if (TextUtils.isEmpty(getFilePath()) || TextUtils.isEmpty(getEncodedFileName())) {
            return false;
        }
        return !new File(getFilePath(), getEncodedFileName()).exists();
    }


    public HttpParser createRequest() {
        return DownloadUtils2.verifyFileMd5(getDirectory(), getFileName(), tempPath);
    }

    public boolean isRunning() {
        int status = getStatusCode();
        if (status == 4 || status == 3 || status == -1 || status == 5) {
            return true;
        }
        if ((status == 1 || status == 2) && this.getDownloadedBytes() > 0) {
            return true;
        }
        return false;
    }

    public boolean isStatusIdle() {
        return getStatusCode() == 0;
    }

    /**
     * 获取当前下载的块数
     * @return 当前下载的块数
     */
    public int getChunkCount() {
        return this.chunkCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.downloadId);
        dest.writeString(this.fileName);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.directory);
        dest.writeString(this.savedName);
        dest.writeByte(this.chunked ? (byte) 1 : (byte) 0);
        dest.writeString(this.contentType);
        dest.writeTypedList(this.chunks);
        dest.writeInt(this.chunkPos);
        dest.writeStringArray(this.urlList);
        dest.writeIntArray(this.offsets);
        dest.writeInt(this.maxThreads);
        dest.writeByte(this.multiPart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowShortRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.connectionCount);
        dest.writeInt(this.bufferSize);
        dest.writeStringList(this.urlQueue);
        dest.writeByte(this.autoRetry ? (byte) 1 : (byte) 0);
        dest.writeString(this.backupUrl);
        dest.writeByte(this.urlRewriteEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.userAgent);
        dest.writeString(this.tempPath);
        dest.writeByte(this.rangeSupported ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowMobileData ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveCompleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.checksum);
        dest.writeInt(this.activeThreads);
        dest.writeInt(this.status.ordinal());
        dest.writeByte(this.resumed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pausedByUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.extra);
        dest.writeInt(this.urlIndex);
        dest.writeInt(this.chunkRetryCount);
        dest.writeInt(this.chunkCount);
        dest.writeLong(this.getDownloadedBytes());
        dest.writeLong(this.totalBytes);
        dest.writeInt(this.getRawStatusCode());
        dest.writeLong(this.elapsedMillis);
        dest.writeByte(this.usingBackupUrls ? (byte) 1 : (byte) 0);
        dest.writeByte(this.urlFixed ? (byte) 1 : (byte) 0);
        String responseText = this.responseText != null ? this.responseText.toString() : "";
        dest.writeString(responseText);
        dest.writeByte(this.useBackupUrl ? (byte) 1 : (byte) 0);
        dest.writeByte(this.backupFailed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.backupReady ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.backupUrls);
        dest.writeByte(this.prepared ? (byte) 1 : (byte) 0);
        dest.writeInt(this.connectType.ordinal());
        dest.writeByte(this.paused ? (byte) 1 : (byte) 0);
        dest.writeInt(this.priority);
        dest.writeString(this.etag);
        dest.writeByte(this.dispatching ? (byte) 1 : (byte) 0);
        dest.writeByte(this.skipCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportsRange ? (byte) 1 : (byte) 0);
        dest.writeByte(this.preserved ? (byte) 1 : (byte) 0);
    }

    public static class Builder {
        private String fileName;
        private String title;
        private String url;
        private String directory;
        private String savedName;

        private String contentType;
        private boolean chunked;
        private List<DownloadChunk> chunks;
        private int chunkPos;
        private int maxThreads;
        private boolean multiPart;

        private int connectionCount;

        private int bufferSize;

        private String backupUrl;
        private boolean autoRetry;
        private  ConnectType connectType = ConnectType.NONE;

        private boolean urlRewriteEnabled;

        private String userAgent;
        private boolean rangeSupported;
        private String tempPath;
        private String[] urlList;
        private int[] offsets;
        private boolean allowShortRead = true;
        private List<String> urlQueue;
        private boolean useBackupUrl;
        private boolean backupFailed;
        private boolean allowMobileData;
        private boolean saveCompleted;
        private boolean dirty;
        private boolean resumed;
        private boolean paused;
        private boolean supportsRange = true;
        private boolean preserved;
        private boolean prepared;

        public Builder() {
        }

        public Builder(String url) {
            this.url = url;
        }


        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder directory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }
        public Builder chunked(boolean chunked) {
            this.chunked = chunked;
            return this;
        }

        public Builder chunks(List<DownloadChunk> chunks) {
            this.chunks = chunks;
            return this;
        }

        public Builder maxThreads(int maxThreads) {
            this.maxThreads = maxThreads;
            return this;
        }

        public Builder multiPart(boolean multiPart) {
            this.multiPart = multiPart;
            return this;
        }

        public Builder connectionCount(int connectionCount) {
            this.connectionCount = connectionCount;
            return this;
        }

        public Builder bufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public Builder backupUrl(String backupUrl) {
            this.backupUrl = backupUrl;
            return this;
        } 

        public Builder urlRewriteEnabled(boolean urlRewriteEnabled) {
            this.urlRewriteEnabled = urlRewriteEnabled;
            return this;
        }

        public Builder backupFailed(boolean backupFailed) {
            this.backupFailed = backupFailed;
            return this;
        }

        public Builder allowMobileData(boolean allowMobileData) {
            this.allowMobileData = allowMobileData;
            return this;
        }

        public Builder saveCompleted(boolean saveCompleted) {
            this.saveCompleted = saveCompleted;
            return this;
        }

        public Builder tempPath(String tempPath) {
            this.tempPath = tempPath;
            return this;
        }

        public Builder rangeSupported(boolean rangeSupported) {
            this.rangeSupported = rangeSupported;
            return this;
        }

        public Builder resumed(boolean resumed) {
            this.resumed = resumed;
            return this;
        }

        public Builder prepared(boolean prepared) {
            this.prepared = prepared;
            return this;
        }

        public Builder useBackupUrl(boolean useBackupUrl) {
            this.useBackupUrl = useBackupUrl;
            return this;
        }

        public Builder autoRetry(boolean autoRetry) {
            this.autoRetry = autoRetry;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder connectType(ConnectType connectType) {
            this.connectType = connectType;
            return this;
        }

        public Builder paused(boolean paused) {
            this.paused = paused;
            return this;
        }

        public com.ss.android.socialbase.downloader.model.DownloadInfo build() {
            return new com.ss.android.socialbase.downloader.model.DownloadInfo(this);
        }
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
