/*
 * Immutable row of the chunk table. It records which chunk of which download (by address and temp
 * file path) this is, the byte range the chunk covers, and how many of its bytes are done.
 * DownloadRecordStore writes and reads these.
 */
package com.baidu.mobads.openad.download;

/** The stored state of one Range chunk of a download. */
public class ChunkRecord {
    /**
     * Position of the chunk within its download; loadChunks orders rows by it.
     */
    private final int index;
    private final String url;
    private final String filePath;
    private final int rangeStart;
    private final int rangeEnd;
    /**
     * Bytes already written for this chunk; updateChunks changes only this value.
     */
    private final int downloaded;

    public ChunkRecord(int index, String url, String filePath, int rangeStart, int rangeEnd, int downloaded) {
        this.index = index;
        this.url = url;
        this.filePath = filePath;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.downloaded = downloaded;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public int getDownloaded() {
        return downloaded;
    }
}
