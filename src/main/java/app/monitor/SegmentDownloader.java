package app.monitor;

import android.os.SystemClock;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.exception.DefaultDownloadException;
import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * 分段下载器 - 负责单个下载段（Range）的网络读写与进度上报
 * <p><DownloadChunk2>职责范围：</b></p>
 * <ul>
 *   <li>根据段信息 {@link b} 写入目标文件</li>
 *   <li>与 {@link DownloadRunnable} 协作处理停止（stop）与取消（cancel）</li>
 *   <li>定期持久化进度，并更新存储</li>
 * </ul>
 *
 * <p><DownloadChunk2>数据流：</b></p>
 * <pre>
 * 远端响应流 -> SegmentDownloader -> DownloadFile
 *                                 -> DownloadCache + TaskStore（进度与状态）
 * </pre>
 *
 * <p><DownloadChunk2>注意：</b>stop/cancel 通过标志位触发，
 * 并异步调用 {@link DownloadRunnable#d()} 中断请求。</p>
 *
 * @see DownloadRunnable
 * @see SpeedCalculator
 * @see DownloadFile
 */
public class SegmentDownloader {
    /** 日志标签 */
    private static String TAG = SegmentDownloader.class.getSimpleName();

    /** 段信息，包含起止字节与当前已下载字节 */
    private final DownloadChunk2 segment;

    private DownloadFile fileWriter;

    /** 停止标记，set 后尽快退出下载循环 */
    private volatile boolean stopped;

    /** 取消标记，set 后尽快退出下载循环 */
    private volatile boolean cancelled;

    private final DownloadInfo info;

    private DownloadDao listener;

    private TaskStore storage;

    private DownloadCache sender;

    /** 请求任务，提供输入流并可被中断 */
    private final DownloadRunnable task;


    /** 段范围上限，仅在长度校验失败时写入错误信息 */
    private volatile long contentLength;

    private volatile long lastReportedBytes = 0L;

    /** 本段预期读取的字节数，小于 0 表示不限 */
    private volatile long targetBytes;

    private long baseBytes;

    private volatile long lastReportTime = 0L;

    private long currentBytes;

    private int bufferSize;

    private final SpeedCalculator speedCalculator;


    public SegmentDownloader(DownloadInfo info,
                      DownloadRunnable task,
                      DownloadChunk2 segment,
                      SpeedCalculator speedCalculator) {
        this.info = info;
        this.listener = activation.getTaskCache();
        if (listener instanceof DownloadFacade) {
            DownloadFacade facade = (DownloadFacade) listener;
            this.storage = facade.getTaskStore();
            this.sender = facade.getLocalStore();
        }
        this.task = task;
        this.segment = segment;
        this.speedCalculator = speedCalculator;
        this.bufferSize = activation.getBufferSize();
        this.currentBytes = segment.getCurrentBytes();
        baseBytes = currentBytes;
        DownloadLogger.logDebug(TAG, StringDecoder.decode("")+ segment.isRoot() + StringDecoder.decode("")+ (segment.getParent() != null));
        if (segment.isRoot()) {
            targetBytes = segment.getTimeoutMillis();
        }  else {
            targetBytes = segment.calculateRemainingTime(false);
        }
        contentLength = segment.getEndOffset();
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    /**
     * 判断是否需要停止（停止或取消标记已设置）
     */
    private boolean isStopRequested() {
        return stopped || cancelled;
    }

    /**
     * 停止下载：设置停止标志并异步调用 {@link DownloadRunnable#d()}
     */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        runTaskAsync();
    }

    /**
     * 取消下载：设置取消标志并异步调用 {@link DownloadRunnable#d()}
     */
    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        runTaskAsync();
    }

    /**
     * 通过下载线程池异步执行 {@link DownloadRunnable#d()}，避免阻塞调用方
     */
    private void runTaskAsync() {
        if (task == null) {
            return;
        }
        ExecutorService pool = activation.getDownloadWorkers();
        if (pool != null) {
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.d();
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
    }

    /**
     * 恢复分段进度（用于断点续传）
     *
     * @param currentBytes 当前已下载字节
     * @param segmentEnd   段范围上限
     * @param contentEnd   本段预期读取的字节数
     */
    public void restoreProgress(long currentBytes, long segmentEnd, long contentEnd) {
        this.currentBytes = currentBytes;
        baseBytes = currentBytes;
        this.contentLength = segmentEnd;
        this.targetBytes = contentEnd;
    }

    /**
     * 运行时动态对齐段范围
     *
     * @param segmentEnd 新的段范围上限
     * @param totalBytes 新的本段预期读取字节数
     */
    public synchronized void updateRange(long segmentEnd, long totalBytes) {
        this.contentLength = segmentEnd;
        this.targetBytes = totalBytes;
    }


    /**
     * 执行下载主逻辑
     * <p>流程：</p>
     * <ol>
     *   <li>从 {@link DownloadRunnable} 获取输入流</li>
     *   <li>循环读取并写入目标存储</li>
     *   <li>定时通过 {@link #saveProgressIfNeeded(boolean)} 持久化进度</li>
     *   <li>结束后校验本段读取的字节数</li>
     * </ol>
     *
     * @throws DownloadException 写入失败/无流/长度不符
     */
    public void download() throws DownloadException {
        if (isStopRequested()) {
            return;
        }
        if (segment == null) {
            return;
        }
        long contentLength = DownloadUtils2.getContentLength(task);
        if (contentLength == 0) {
            throw new DownloadException(1004, StringDecoder.decode(""));
        }
        long segmentStart = segment.getStartOffset();

        // 打开目标文件存储，定位到本段当前写入位置
        InputStream inputStream = null;
        try {
            this.fileWriter = DownloadUtils2.createTargetFile(info.getFilePath(), info.getEncodedFileName());
            this.fileWriter.seek(currentBytes);
            inputStream = task.a();
            if (inputStream == null) {
                throw new DownloadException(1042, new IOException(StringDecoder.decode("")));
            }

            byte[] buffer = new byte[bufferSize];
            if (isStopRequested()) {
                return;
            }
            do {
                // 每轮循环检查停止/取消标志
                if (isStopRequested()) {
                    return;
                }
                int readBytes = inputStream.read(buffer);
                if (readBytes == -1) {
                    // 流结束（可能正常完成或异常断开）
                    break;
                }

                if (!info.isChunked() && targetBytes > (currentBytes - baseBytes) && targetBytes < (currentBytes - baseBytes + readBytes)) {
                    readBytes = (int) (targetBytes - (currentBytes - baseBytes));
                }

                // 将本次读取数据写入目标存储
                fileWriter.write(buffer, 0, readBytes);
                currentBytes += readBytes;
                // 协调写入进度与速度统计，按需立刻持久化
                boolean shouldForce = speedCalculator.reserveSpace(readBytes);
                notifyListener(storage);
                // 定时持久化进度（按字节或时间阈值）
                saveProgressIfNeeded(shouldForce);

                // 循环末尾再次检查停止标志
                if (isStopRequested()) {
                    return;
                }
                if (!info.isSpaceAvailable()) {
                    throw new DefaultDownloadException();
                }
                if (!info.isChunked() && targetBytes >= 0 && targetBytes <= (currentBytes - baseBytes)) {
                    break;
                }
            } while (true);
        } catch (DownloadException e) {
            throw e;
        } catch (Throwable throwable) {
            if (isStopRequested()) {
                return;
            }
            DownloadUtils2.rethrowAsDownloadException(throwable, StringDecoder.decode(""));
        } finally {
            // 资源清理：关闭输入流、刷盘并关闭文件
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                notifyListener(storage);
                if (this.fileWriter != null) {
                    persistProgress();
                }
            } finally {
                if (this.fileWriter != null) {
                    try {
                        this.fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (info.isChunked()) {
            return;
        }

        long i = currentBytes - baseBytes;
        if (i >= 0 && targetBytes >= 0 && (targetBytes != i)) {
            throw new DownloadException(1051, String.format(StringDecoder.decode(""), i, contentLength, targetBytes, segmentStart, this.contentLength, currentBytes, baseBytes));
        }
    }

    /**
     * 按需保存进度
     * <p>按字节或时间阈值控制写入频率，减少 IO 开销</p>
     */
    private void saveProgressIfNeeded(boolean forceByLimit) {
        long now = SystemClock.uptimeMillis();
        long deltaBytes = currentBytes - lastReportedBytes;
        long deltaTime = now - lastReportTime;
        if (forceByLimit || DownloadUtils2.isLargeEnoughForSegments(deltaBytes, deltaTime)) {
            persistProgress();
            lastReportedBytes = currentBytes;
            lastReportTime = now;
        }
    }

    /**
     * 刷盘确保数据落地，并根据当前段情况向监听写入进度
     */
    private synchronized void persistProgress() {
        // 刷盘：确保文件数据落地，防止进度回退到已丢失的数据
        boolean ok = false;
        try {
            this.fileWriter.flushAndSync();
            ok = true;
        } catch (IOException ignored) {
        }
        if (ok) {
            boolean hasChildren = info.getChunkCount() > 1;
            RemoteStore agent = DownloadConfig3.getInstance(DownloadUtils2.isDownloadAllowed());
            if (hasChildren) {
                // 有子段：向 DownloadCache 更新父级进度
                notifyListener(sender);
                if (agent != null) {
                    agent.hasTaskInfo(info);
                } else {
                    sender.getInfoBySize(info.getDownloadId(), info.getDownloadedBytes());
                }
            } else {
                // 无子段：直接更新 DownloadCache 中本段进度
                if (agent != null) {
                    agent.hasTaskInfo(info);
                } else {
                    sender.getInfoBySize(segment.getDownloadId(), currentBytes);
                }
            }
        }
    }

    /**
     * 通知监听器（DownloadCache / TaskStore）更新区间字节
     *
     * @param sender 监听器实例（DownloadCache / TaskStore / null）
     */
    private void notifyListener(DownloadDao sender) {
        if (sender == null) {
            return;
        }
        RemoteStore agent = null;
        boolean isCache = sender instanceof DownloadCache;
        if (isCache) {
            agent = DownloadConfig3.getInstance(DownloadUtils2.isDownloadAllowed());
            if(agent == null){
                return;
            }
        }

        // 根段取其第一个子段，否则取本段
        DownloadChunk2 leaf = segment.isRoot() ? segment.getFirstChild() : segment;
        if (leaf != null) {
            leaf.setCurrentBytes(currentBytes);
            if (isCache && agent != null) {
                agent.updateSegmentOffset(leaf.getDownloadId(), leaf.getChunkIndex(), leaf.getStatus(), currentBytes);
            } else {
                sender.updateProgress(leaf.getDownloadId(), leaf.getChunkIndex(), leaf.getStatus(), currentBytes);
            }
            if (leaf.isReadyToRun()) {
                boolean hasPassiveDownload = false;
                // 记录的偏移已超过当前字节时，以该偏移为准
                if (leaf.isStalled()) {
                    long nextStartOffset = leaf.getNextStartOffset();
                    if (nextStartOffset > currentBytes) {
                        if (isCache && agent != null) {
                            agent.updateSegmentBytes(leaf.getDownloadId(), leaf.getStatus(), nextStartOffset);
                        } else {
                            sender.updateChunkBytes(leaf.getDownloadId(), leaf.getStatus(), nextStartOffset);
                        }
                        hasPassiveDownload = true;
                    }

                }
                if (!hasPassiveDownload) {
                    if (isCache && agent != null) {
                        agent.updateSegmentBytes(leaf.getDownloadId(), leaf.getStatus(), currentBytes);
                    } else {
                        sender.updateChunkBytes(leaf.getDownloadId(), leaf.getStatus(), currentBytes);
                    }
                }
            }
        } else {
            if (segment.isRoot()) {
                if (isCache && agent != null) {
                    agent.updateSegmentBytes(segment.getDownloadId(), segment.getChunkIndex(), currentBytes);
                } else {
                    sender.updateChunkBytes(segment.getDownloadId(), segment.getChunkIndex(), currentBytes);
                }
            }
        }

    }

}
