package com.taobao.accs.utl;

import java.io.File;

/** Whether a file stays within a size. */
public class FileSizeUtil {
    public static boolean checkSize(String path, long maxBytes) {
        return path == null || new File(path).length() <= maxBytes;
    }
}
