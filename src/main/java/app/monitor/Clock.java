package app.monitor;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Clock {

    public Clock() {
    }

    public static long nextCounter() {
        long next = SPUtils.getDefault().getLong(StringDecoder.decode(""), -1) + 1;
        SPUtils.getDefault().putLong4(StringDecoder.decode(""), next, true);
        return next;
    }

    public static String generateId() {
        return generateId(StringDecoder.decode(""));
    }

    public static String generateId(String scope) {
        long n = System.nanoTime();
        return hash(scope + StringDecoder.decode("") + n);
    }

    private static String hash(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(value.getBytes());
            value = new BigInteger(1, digest.digest()).toString(16);
            if (value.length() < 32) {
                StringBuilder buffer = new StringBuilder(value);
                for (int i = 0; i < (32 - value.length()); i++)
                    buffer.insert(0, 0);
                value = buffer.toString();
            }
        } catch (Exception e) {
            // ignore
        }
        return value;
    }
}
