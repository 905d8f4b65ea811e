/*
 * Keeps one process-wide, copy-on-write list of interceptors, which callers walk by index with
 * size and get.
 */
package app.monitor;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered request interceptors, in the order they run.
 */
public class InterceptorChain {
    private static final CopyOnWriteArrayList<Interceptor> interceptors = new CopyOnWriteArrayList<>();

    public static void add(Interceptor interceptor) {
        // A second add of the same instance is a no-op, so it keeps its first position.
        interceptors.addIfAbsent(interceptor);
    }

    public static void remove(Interceptor interceptor) {
        interceptors.remove(interceptor);
    }

    public static int size() {
        return interceptors.size();
    }

    public static Interceptor get(int index) {
        return interceptors.get(index);
    }
}
