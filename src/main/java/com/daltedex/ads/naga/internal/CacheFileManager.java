package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CacheFileManager implements CacheUsage {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void scheduleTrim(File file) {
        executor.submit(new TrimTask(file));
    }

    public final void trimCache(final File file) throws IOException {
        if (file.exists()) {
            long now = System.currentTimeMillis();
            if (!file.setLastModified(now)) { // failed to setLastModified.
                long length = file.length();
                RandomAccessFile accessFile;
                // An empty file is recreated, otherwise its last byte is rewritten in place.
                if (0 == length) {
                    if (!file.delete() || !file.createNewFile()) {
                        throw new IOException(StringDecoder.decode("") + file);
                    }
                } else {
                    accessFile = new RandomAccessFile(file, StringDecoder.decode(""));
                    accessFile.seek(length - 1);
                    byte lastByte = accessFile.readByte();
                    accessFile.seek(length - 1);
                    accessFile.write(lastByte);
                    accessFile.close();
                }

                if (file.lastModified() < now) {
                    AdEventLogger.newBuilder(StringDecoder.decode(""))
                            .append(new Date(file.lastModified())).append(file.getAbsolutePath()).toString();
                }
            }
        }

        File directory = file.getParentFile();
        List<File> files = new LinkedList<>();
        File[] children = directory.listFiles();
        if (null != children) {
            files = Arrays.asList(children);
            Collections.sort(files, new FileAgeComparator(null));
        }

        long total = 0;

        for (File child : files) {
            total += child.length();
        }
        files.size();

        long size = total;
        for (File child : files) {
            if (size <= ((SizeLimitedCache) this).maxSize) {
                break;
            }
            long length = child.length();
            if (child.delete()) {
                size -= length;
                String message = StringDecoder.decode("") + child + StringDecoder.decode("");
            } else {
                String message = StringDecoder.decode("") + child + StringDecoder.decode("");
            }
        }
    }

    public class TrimTask implements Callable {

        public final File file;

        public TrimTask(File file) {
            this.file = file;
        }

        @Override
        public Object call() throws IOException {
            trimCache(file);
            return null;
        }
    }
}
