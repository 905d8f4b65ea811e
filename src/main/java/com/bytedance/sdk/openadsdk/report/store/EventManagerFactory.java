/*
 * Builds the single EventManagerImpl lazily, on the first getManager call. It uses double-checked
 * locking on a volatile field, so every thread gets the same fully built manager, and the lock is
 * skipped once the manager exists.
 */
package com.bytedance.sdk.openadsdk.report.store;

/**
 * The process's one {@link EventManager}.
 */
final class EventManagerFactory {
    private static volatile EventManager manager;

    private EventManagerFactory() {
    }

    static EventManager getManager() {
        if (manager == null) {
            synchronized (EventManagerFactory.class) {
                if (manager == null) {
                    manager = new EventManagerImpl();
                }
            }
        }
        return manager;
    }
}
