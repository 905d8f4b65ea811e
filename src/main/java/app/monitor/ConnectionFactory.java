package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadChunk;

import java.io.IOException;
import java.util.List;

/**
 * DownloadRunnable 创建工厂接口
 */
public interface ConnectionFactory {

    /**
     * 创建 DownloadRunnable 实例
     *
     * @param downloadId 下载任务ID
     * @param interval   字符串参数
     * @param chunks     分片列表
     * @return DownloadRunnable 实例
     * @throws IOException 创建失败
     */
    DownloadRunnable createConnection(int downloadId, String interval, List<DownloadChunk> chunks) throws IOException;
}
