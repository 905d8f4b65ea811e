package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import app.monitor.ChunkSplitListener;
import app.monitor.DownloadLogger;
import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadChunk2 implements Parcelable {

    private static final String TAG = DownloadChunk2.class.getSimpleName();
    public static final Creator<DownloadChunk2> CREATOR = new Creator<DownloadChunk2>() {

        @Override
        public DownloadChunk2 createFromParcel(Parcel in) {
            return new DownloadChunk2(in);
        }

        @Override
        public DownloadChunk2[] newArray(int size) {
            return new DownloadChunk2[size];
        }
    };
    private int downloadId;
    private long startOffset;
    private AtomicLong currentBytes;
    private long endOffset;
    private AtomicInteger status;
    private DownloadChunk2 parent;
    private List<DownloadChunk2> children;
    private long timeoutMillis;
    private long lastUpdate;
    private int chunkIndex;
    private boolean reserved;
    private AtomicBoolean paused;
    private int bindIndex;
    private ChunkSplitListener progressListener;

    private DownloadChunk2(Builder builder) {
        if (builder == null) {
            return;
        }
        downloadId = builder.downloadId;
        startOffset = builder.startOffset;
        currentBytes = new AtomicLong(builder.currentBytes);
        endOffset = builder.endOffset;
        timeoutMillis = builder.timeoutMillis;
        chunkIndex = builder.chunkIndex;
        lastUpdate = builder.lastUpdate;
        status = new AtomicInteger(-1);
        setParent(builder.parent);
        paused = new AtomicBoolean(false);
    }

    public DownloadChunk2(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        downloadId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        chunkIndex = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        startOffset = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        int currentIndex = cursor.getColumnIndex(StringDecoder.decode(""));
        if (currentIndex != -1) {
            currentBytes = new AtomicLong(cursor.getLong(currentIndex));
        } else {
            currentBytes = new AtomicLong(0);
        }
        endOffset = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        int statusIndex = cursor.getColumnIndex(StringDecoder.decode(""));
        if (statusIndex != -1) {
            status = new AtomicInteger(cursor.getInt(statusIndex));
        } else {
            status = new AtomicInteger(-1);
        }
        int timeoutIndex = cursor.getColumnIndex(StringDecoder.decode(""));
        if (timeoutIndex != -1) {
            timeoutMillis = cursor.getLong(timeoutIndex);
        }
        paused = new AtomicBoolean(false);
    }

    protected DownloadChunk2(Parcel in) {
        downloadId = in.readInt();
        startOffset = in.readLong();
        currentBytes = new AtomicLong(in.readLong());
        endOffset = in.readLong();
        timeoutMillis = in.readLong();
        chunkIndex = in.readInt();
        status = new AtomicInteger(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(downloadId);
        dest.writeLong(startOffset);
        dest.writeLong(currentBytes != null ? currentBytes.get() : 0);
        dest.writeLong(endOffset);
        dest.writeLong(timeoutMillis);
        dest.writeInt(chunkIndex);
        dest.writeInt(status != null ? status.get() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), downloadId);
        values.put(StringDecoder.decode(""), chunkIndex);
        values.put(StringDecoder.decode(""), startOffset);
        values.put(StringDecoder.decode(""), getDownloadedBytes());
        values.put(StringDecoder.decode(""), endOffset);
        values.put(StringDecoder.decode(""), timeoutMillis);
        values.put(StringDecoder.decode(""), getStatus());
        return values;
    }

    public void bindStatement(SQLiteStatement statement) {
        if (statement == null) {
            return;
        }
        bindIndex = 0;
        statement.clearBindings();
        statement.bindLong(++bindIndex, downloadId);
        statement.bindLong(++bindIndex, chunkIndex);
        statement.bindLong(++bindIndex, startOffset);
        statement.bindLong(++bindIndex, getDownloadedBytes());
        statement.bindLong(++bindIndex, endOffset);
        statement.bindLong(++bindIndex, timeoutMillis);
        statement.bindLong(++bindIndex, getStatus());
    }

    public int getStatus() {
        return status == null ? -1 : status.get();
    }

    public void setStatus(int index) {
        if (status == null) {
            status = new AtomicInteger(index);
        } else {
            status.set(index);
        }
    }

    public boolean isPaused() {
        return paused == null ? false : paused.get();
    }

    public void setProgressListener(ChunkSplitListener l) {
        progressListener = l;
        snapshotProgress();
    }

    public void setPaused(boolean value) {
        if (paused == null) {
            paused = new AtomicBoolean(value);
        } else {
            paused.set(value);
        }
        progressListener = null;
    }

    // A child chunk stores its parent's chunk index as its status
    public void setParent(DownloadChunk2 parent) {
        this.parent = parent;
        if (this.parent != null) {
            setStatus(this.parent.getChunkIndex());
        }
    }

    public DownloadChunk2 getParent() {
        return parent;
    }

    public boolean isRoot() {
        return getStatus() == -1;
    }

    public DownloadChunk2 getFirstChild() {
        DownloadChunk2 target = isRoot() ? this : parent;
        if (target != null && target.hasChildren()) {
            return target.getChildren().get(0);
        }
        return null;
    }

    public boolean hasChildren() {
        return children != null && children.size() > 0;
    }

    public void setChildren(List<DownloadChunk2> children) {
        this.children = children;
    }

    public List<DownloadChunk2> getChildren() {
        return children;
    }

    public boolean isReadyToRun() {
        if (parent == null) {
            return true;
        } else if (!parent.hasChildren()) {
            return false;
        } else {
            for (int i = 0; i < parent.getChildren().size(); i++) {
                DownloadChunk2 chunk = parent.getChildren().get(i);
                if (chunk != null) {
                    int index = parent.getChildren().indexOf(this);
                    if (index > i && !chunk.isStalled()) {
                        return false;
                    } else if (index == i) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setReserved(boolean value) {
        reserved = value;
    }

    public boolean isStalled() {
        long begin = startOffset;
        if (isRoot() && lastUpdate > startOffset) {
            begin = lastUpdate;
        }
        long delta = getDownloadedBytes() - begin;
        return delta >= timeoutMillis;
    }

    // Returns the downloaded bytes of the sibling that follows this chunk, or -1
    public long getNextStartOffset() {
        DownloadChunk2 rootChunk = parent;
        if (rootChunk != null && rootChunk.getChildren() != null) {
            boolean found = false;
            int index = rootChunk.getChildren().indexOf(this);
            for (int i = 0; i < rootChunk.getChildren().size(); i++) {
                DownloadChunk2 chunk = rootChunk.getChildren().get(i);
                if (chunk != null) {
                    if (found) {
                        return chunk.getDownloadedBytes();
                    } else if (index == i) {
                        found = true;
                    }
                }
            }
        }
        return -1;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setChunkIndex(int index) {
        this.chunkIndex = index;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getCurrentBytes() {
        return currentBytes == null ? 0 : currentBytes.get();
    }

    public long getDownloadedBytes() {
        if (isRoot() && hasChildren()) {
            long max = 0;
            for (int i = 0; i < children.size(); i++) {
                DownloadChunk2 chunk = children.get(i);
                if (chunk != null) {
                    if (!chunk.isStalled()) {
                        return chunk.getCurrentBytes();
                    } else {
                        if (max < chunk.getCurrentBytes()) {
                            max = chunk.getCurrentBytes();
                        }
                    }
                }
            }
            return max;
        } else {
            return getCurrentBytes();
        }
    }

    public void setCurrentBytes(long value) {
        if (currentBytes != null) {
            currentBytes.set(value);
        } else {
            currentBytes = new AtomicLong(value);
        }
    }

    public long getRemainingBytes() {
        long remainingBytes = getDownloadedBytes() - startOffset;
        if (hasChildren()) {
            remainingBytes = 0;
            for (int i = 0; i < children.size(); i++) {
                DownloadChunk2 chunk = children.get(i);
                if (chunk != null) {
                    remainingBytes += chunk.getDownloadedBytes() - chunk.getStartOffset();
                }
            }
        }
        return remainingBytes;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void snapshotProgress() {
        lastUpdate = getDownloadedBytes();

    }

    public long calculateRemainingTime(boolean reset) {
        long delta = getDownloadedBytes();
        long remainder = timeoutMillis - (delta - lastUpdate);
        if (!reset && delta == lastUpdate) {
            remainder = timeoutMillis - (delta - startOffset);
        }
        String log = StringDecoder.decode("") + timeoutMillis
                + StringDecoder.decode("") + getDownloadedBytes()
                + StringDecoder.decode("") + lastUpdate
                + StringDecoder.decode("") + remainder;
        DownloadLogger.logDebug(StringDecoder.decode(""), log);
        return remainder >= 0 ? remainder : 0;
    }

    public List<DownloadChunk2> splitIntoChunks(int splits, long fileSize) {
        List<DownloadChunk2> chunks = null;
        if (isRoot() && !hasChildren()) {
            chunks = new ArrayList<>();
            long currentBytes = getCurrentBytes();
            long remainingTimeoutMillis = calculateRemainingTime(true);
            long timeout = remainingTimeoutMillis / splits;
            String log = StringDecoder.decode("") + remainingTimeoutMillis
                    + StringDecoder.decode("") + timeout
                    + StringDecoder.decode("") + chunkIndex;
            DownloadLogger.logDebug(TAG, log);
            for (int i = 0; i < splits; i++) {
                long startOffset = currentBytes, endOffset = currentBytes + timeout - 1;
                long timeoutMillis = timeout;
                if (i == 0) {
                    startOffset = getStartOffset();
                    endOffset = currentBytes + timeout - 1;
                    timeoutMillis = timeout;
                } else if (i == splits - 1) {
                    endOffset = getEndOffset();
                    if (getEndOffset() > currentBytes) {
                        timeoutMillis = getEndOffset() - currentBytes + 1;
                    } else {
                        timeoutMillis = remainingTimeoutMillis - i * timeout;
                    }
                }
                DownloadChunk2 record = new Builder(downloadId)
                        .withChunkIndex(-i - 1)
                        .withStartOffset(startOffset)
                        .withCurrentBytes(currentBytes)
                        .withLastUpdate(currentBytes)
                        .withEndOffset(endOffset)
                        .withTimeoutMillis(timeoutMillis)
                        .withParent(this)
                        .build();
                log = StringDecoder.decode("") + i
                        + StringDecoder.decode("") + startOffset
                        + StringDecoder.decode("") + currentBytes
                        + StringDecoder.decode("") + endOffset
                        + StringDecoder.decode("") + timeoutMillis;
                DownloadLogger.logDebug(TAG, log);
                chunks.add(record);
                currentBytes += timeout;
            }

            long totalTimeout = 0;
            for (int i = chunks.size() - 1; i > 0; i--) {
                DownloadChunk2 chunk = chunks.get(i);
                if (chunk != null) {
                    totalTimeout += chunk.getTimeoutMillis();
                }
            }
            DownloadLogger.logDebug(TAG, StringDecoder.decode("") + totalTimeout);

            // The first child takes whatever the other children do not cover
            DownloadChunk2 chunk = chunks.get(0);
            if (chunk != null) {
                long timeoutMillis = getEndOffset() == 0 ? (fileSize - getStartOffset()) : (getEndOffset() - getStartOffset() + 1);
                chunk.setTimeoutMillis(timeoutMillis - totalTimeout);
                chunk.setChunkIndex(chunkIndex);
                ChunkSplitListener l = progressListener;
                if (l != null) {
                    l.onSplit(chunk.getEndOffset(), getTimeoutMillis() - totalTimeout);
                }
            }
            setChildren(chunks);
        }
        return chunks;
    }

    public int getChunkIndex() {
        return chunkIndex;
    }

    public static class Builder {

        private int downloadId;
        private long startOffset;
        private long currentBytes;
        private long endOffset;
        private long timeoutMillis;
        private long lastUpdate;
        private int chunkIndex;
        private DownloadChunk2 parent;

        public Builder(int downloadId) {
            this.downloadId = downloadId;
        }

        public Builder withStartOffset(long startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder withCurrentBytes(long currentBytes) {
            this.currentBytes = currentBytes;
            return this;
        }

        public Builder withEndOffset(long endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public Builder withTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder withChunkIndex(int index) {
            this.chunkIndex = index;
            return this;
        }

        public Builder withParent(DownloadChunk2 parent) {
            this.parent = parent;
            return this;
        }

        public Builder withLastUpdate(long value) {
            this.lastUpdate = value;
            return this;
        }

        public DownloadChunk2 build() {
            return new DownloadChunk2(this);
        }
    }
}
