package com.bytedance.sdk.openadsdk.core.state;

import com.bytedance.sdk.openadsdk.multipro.b.CacheState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The cache state of each ad in this process, which other processes ask for through the shared provider.
 */
public final class StateManager {
    private static final StateManager INSTANCE = new StateManager();
    private final Map<String, CacheState> states = new ConcurrentHashMap<>();

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public boolean isCached(String adId) {
        CacheState state = adId == null ? null : states.get(adId);
        return state != null && state.cached && (state.expireAt <= 0 || state.expireAt > System.currentTimeMillis());
    }

    public boolean isEnabled() {
        for (CacheState state : states.values()) {
            if (state.enabled) {
                return true;
            }
        }
        return false;
    }

    public String getStatus() {
        JSONObject status = new JSONObject();
        for (Map.Entry<String, CacheState> entry : states.entrySet()) {
            try {
                status.put(entry.getKey(), entry.getValue().toJson());
            } catch (Exception ignored) {
                // a state that cannot be written is left out
            }
        }
        return status.toString();
    }
}
