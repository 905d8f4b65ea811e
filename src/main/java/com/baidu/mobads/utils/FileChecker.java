package com.baidu.mobads.utils;

import java.io.File;

public final class FileChecker {
    private FileChecker() {
    }

    /** A file that exists, is a file and is not empty. */
    public static boolean isValid(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
