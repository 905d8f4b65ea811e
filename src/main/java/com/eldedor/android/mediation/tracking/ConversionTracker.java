package com.eldedor.android.mediation.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ConversionTracker {

    /**
     * 等待安装广播的有效时长
     */
    private static final long TIMEOUT_MS = 30 * 60 * 1000;

    private static final String DATA_SCHEME = StringDecoder.decode("");

    private static final ConversionTracker INSTANCE = new ConversionTracker();

    private BroadcastReceiver receiver;

    private Map<String, String> pendingPlacements;

    private Map<String, TimedEntry> pendingCallbacks;

    private volatile boolean registered = false;

    ConversionTracker() {
        pendingPlacements = new ConcurrentHashMap<>();
        pendingCallbacks = new ConcurrentHashMap<>();
        receiver = new ConversionReceiver(this);
    }

    static ConversionTracker getInstance() {
        return INSTANCE;
    }

    void addPending(Context context, String placementId, TrackingEvent listener) {
        if (context == null || TextUtils.isEmpty(placementId)) {
            return;
        }

        String eventKey = pendingPlacements.remove(placementId);
        if (TextUtils.isEmpty(eventKey) || listener == null) {
            return;
        }

        pendingCallbacks.put(eventKey, new TimedEntry(SystemClock.elapsedRealtime(), listener));
        registerActionReceiver(context);
    }

    void onConversionReceived(Context context, String eventKey) {
        if (pendingCallbacks != null) {
            TimedEntry entry = pendingCallbacks.get(eventKey);
            if (entry != null) {
                if (SystemClock.elapsedRealtime() < entry.timestampMs + TIMEOUT_MS) {
                    // 未过期
                    entry.listener.reportLoad();
                }
                pendingCallbacks.remove(eventKey);
                if (pendingCallbacks.size() == 0) {
                    unregisterActionReceiver(context);
                }
            }
        }
    }

    private void registerActionReceiver(Context context) {
        if (registered) {
            return;
        }

        try {
            IntentFilter clickFilter = new IntentFilter();
            clickFilter.addAction(StringDecoder.decode(""));
            clickFilter.addAction(StringDecoder.decode(""));
            clickFilter.addDataScheme(DATA_SCHEME);
            if (Build.VERSION.SDK_INT >= 33) {
                // with target SDK 34, Android 14 refuses a receiver registered without an export flag
                context.registerReceiver(receiver, clickFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, clickFilter);
            }
        } catch (IllegalArgumentException e) {
        }
        registered = true;
    }

    private void unregisterActionReceiver(Context context) {
        if (registered) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
            }
            registered = false;
        }
    }

    void putPlacement(String placementId, String app) {
        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(app)) {
            pendingPlacements.put(placementId, app);
        }
    }

    // parameter entry for cache records
    final class TimedEntry {

        final long timestampMs;

        final TrackingEvent listener;

        private TimedEntry(long timestampMs, TrackingEvent listener) {
            this.timestampMs = timestampMs;
            this.listener = listener;
        }
    }

}
