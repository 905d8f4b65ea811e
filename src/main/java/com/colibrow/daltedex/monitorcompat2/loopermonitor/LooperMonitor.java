package com.colibrow.daltedex.monitorcompat2.loopermonitor;

import android.content.Context;

import app.monitor.LagListener;
import app.monitor.LooperWatcher;
import app.monitor.MonitorListener;

/**
 * Facade of the main-looper lag monitor: holds its {@link Config} and the one {@link LooperWatcher}
 * that watches the main looper's dispatches and samples its stack.
 */
public final class LooperMonitor {

    /** Kind of lag a sampled stack stands for. */
    public enum LAG_TYPE { API, NORMAL, ROOT, FREEZE }

    /** Whether a stack frame is framework code, app code, or app code by a wildcard prefix. */
    public enum METHOD_TYPE { SYSTEM, INAPP, INAPP_WILDCARD }

    /** Sampling settings; times in milliseconds, busyPercentThreshold in percent of busyWindow. */
    public static class Config {
        public int sampleInterval = 100;
        public int lagThreshold = 2000;
        public int stackLagThreshold = 500;
        public int busyPercentThreshold = 80;
        public int busyWindow = 1000;
        public String configDir;

        public Config setDirectory(String directory) {
            configDir = directory;
            return this;
        }

        public Config setInterval(int interval) {
            sampleInterval = interval;
            return this;
        }
    }

    private static LooperWatcher watcher;

    private LooperMonitor() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static synchronized void init(Context context, Config config, MonitorListener listener,
                                         LagListener lagListener, boolean loadConfig) {
        if (watcher == null) {
            watcher = new LooperWatcher(context, config, listener, lagListener, loadConfig);
        }
    }

    public static synchronized void start() {
        if (watcher != null) {
            watcher.start();
        }
    }

    public static synchronized void stop() {
        if (watcher != null) {
            watcher.pause();
        }
    }

    public static synchronized void resume() {
        if (watcher != null) {
            watcher.resume();
        }
    }
}
