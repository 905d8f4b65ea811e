/*
 * Streams each entry of a zip archive into a destination folder, creating folders as needed and
 * copying file data through an 8 KB buffer. Each entry's target path is resolved canonically first
 * and checked against the destination. Names with ".." therefore fail with an IOException instead
 * of being written elsewhere.
 */
package com.bytedance.sdk.openadsdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip into a folder.
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    /** Unpacks the zip at zipPath into destDir; an entry that would land outside destDir fails the unpacking. */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // The trailing separator stops a sibling such as /data/cache2 from matching the prefix of
        // /data/cache.
        String base = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(base)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are made here because an archive need not list folder entries before the
                // files inside them.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // Reading the ZipInputStream returns -1 at the end of the current entry, not
                    // of the whole archive.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
