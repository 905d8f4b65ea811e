/* Stand-in for the awcn network SDK (not served by any registry): string helpers. */
package anet.channel.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StringUtils {
    public static String concatString(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }

    public static String md5ToHex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
