package app.monitor;

import java.util.concurrent.atomic.AtomicReference;

public class BitFlags {
    private static final AtomicReference<Long> flags = new AtomicReference(0L);

    public BitFlags() {
    }

    public static void addFlags(long updated) {
        int count = 0;

        do {
            if ((long)count >= 5L) {
                return;
            }

            Long old = flags.get();
            if (flags.compareAndSet(old, old | updated)) {
                return;
            }

            ++count;
        } while (true);
    }
}
