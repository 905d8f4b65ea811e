/*
 * Copies one file's bytes into another through a 4 KB buffer and reports the result as a boolean
 * instead of throwing.
 */
package app.monitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the usage policy file; false when the copy failed. */
final class FileUtil {
    private FileUtil() {
    }

    static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[4096];
            int n;
            // The loop ends when read returns -1 at end of stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            // Failures to open, read, write or close all land here; the target may already be
            // created and partly written.
            return false;
        }
    }
}
