package com.daltedex.usage;

/** Out-of-memory error raised by the usage-data cache when it can't keep its records. */
public class UsageOutOfMemoryError extends OutOfMemoryError {
    public UsageOutOfMemoryError() {
        super();
    }
}
