package app.monitor;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static AtomicInteger ids = new AtomicInteger(0);

    public static String joinWithId(String prefix, String tag) {
        StringBuilder sb = new StringBuilder(16);
        if (prefix != null) {
            sb.append(prefix).append('.');
        }
        if (tag != null) {
            sb.append(tag).append(ids.incrementAndGet() & 0x7fffffff);  // tag + int
        }
        return sb.toString();
    }
}
