package app.monitor;

import java.security.MessageDigest;

/**
 * Message digest helpers.
 *
 */
public class HashUtils {

    /**
     * @return digest of {@code input} with the default algorithm
     */
    public static String digest(String input) {
        return digestWith(input, StringDecoder.decode(""));
    }

    /**
     * @return {@code algorithm} of {@code input}, or null on failure
     */
    public static String digestWith(String input, String algorithm) {
        byte[] bytesOfInput = input.getBytes();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(StringUtils2.isBlank(algorithm) ? StringDecoder.decode("") : algorithm);
            md.update(bytesOfInput);
            byte[] bytes = md.digest();
            return toHex(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts a byte array to a string, one formatted byte at a time.
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format(StringDecoder.decode(""), b));
            }

            return sb.toString();
        } catch (Throwable t) {
            return null;
        }
    }

}
