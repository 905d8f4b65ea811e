/*
 * Streams the file through MD5 in 8 KB chunks, so a large file is never loaded whole. A null file,
 * a directory, or any read error yields null.
 */
package app.monitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** MD5 of a file as lower-case hex, null when the file cannot be read. */
public class FileHasher {
    public static String hashFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte gives two hex digits, high nibble first. The mask removes sign
                // extension, so byte 0xA3 (-93) gives 10 and then 3, written as a3.
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
