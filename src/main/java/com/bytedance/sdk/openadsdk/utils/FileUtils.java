package com.bytedance.sdk.openadsdk.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * File helpers of the ad SDK's caches.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The files of a folder, least recently modified first. */
    public static List<File> listFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return Collections.emptyList();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, Comparator.comparingLong(File::lastModified));
        return list;
    }

    /** Marks a file as just used. */
    public static void updateFile(File file) throws IOException {
        if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("cannot touch " + file);
        }
    }

    /** The whole content of a file. */
    public static byte[] readBytes(File file) throws IOException {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
