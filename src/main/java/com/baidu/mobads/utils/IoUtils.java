/*
 * Copies an asset or a stream to a file path, renames files, and gives the download folder.
 */
package com.baidu.mobads.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

    public void copyFileFromAssetsTo(Context context, String assetName, String path) throws IOException {
        copyFileInputStream(context.getAssets().open(assetName), path);
    }

    public void copyFileInputStream(InputStream in, String path) throws IOException {
        // Both streams are closed even when a read or write fails. An existing file at the path is
        // truncated and overwritten.
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public boolean renameFile(String from, String to) {
        // Failure is reported as false, not an exception.
        return new File(from).renameTo(new File(to));
    }

    public String getStoreagePath(Context context) {
        return StorageUtils.getDownloadDir(context);
    }
}
