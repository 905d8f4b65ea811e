/*
 * Holds one shared registry, INSTANCE, of installs that are still pending, in a concurrent map, so
 * track can be called from several threads without extra locking.
 */
package com.daltedex.ads.naga.internal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Installs started from a landing page's market link, kept by package name with their
 * install trackers.
 */
public class InstallTracker {
    public static final InstallTracker INSTANCE = new InstallTracker();

    public final Map<String, Task> tasks = new ConcurrentHashMap<>();

    public void track(Task task) {
        // A second task for the same package name replaces the first; a null package name throws,
        // since ConcurrentHashMap rejects null keys.
        tasks.put(task.packageName, task);
    }

    public static class Task {
        public final String packageName;
        public final InstallMode mode;
        public final boolean silent;
        public final RequestSpec spec;
        public final List<String> trackers;
        public final boolean hasAdId;

        public Task(String packageName, InstallMode mode, boolean silent, RequestSpec spec, List<String> trackers, boolean hasAdId) {
            this.packageName = packageName;
            this.mode = mode;
            this.silent = silent;
            this.spec = spec;
            this.trackers = trackers;
            this.hasAdId = hasAdId;
        }
    }
}
