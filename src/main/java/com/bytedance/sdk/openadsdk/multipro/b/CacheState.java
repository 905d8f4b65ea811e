package com.bytedance.sdk.openadsdk.multipro.b;

import app.monitor.StringDecoder;

import org.json.JSONObject;

public class CacheState {

    public boolean enabled;
    public boolean cached;
    public boolean reported;
    public long createdAt;
    public long expireAt;
    public long updatedAt;
    public boolean active;

    public CacheState setActive(boolean active) {
        this.active = active;
        return this;
    }

    public CacheState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CacheState setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public CacheState setReported(boolean reported) {
        this.reported = reported;
        return this;
    }

    public CacheState setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public CacheState setExpireAt(long expireAt) {
        this.expireAt = expireAt;
        return this;
    }

    public CacheState setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /** Serializes to JSON. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), enabled);
            json.put(StringDecoder.decode(""), cached);
            json.put(StringDecoder.decode(""), reported);
            json.put(StringDecoder.decode(""), createdAt);
            json.put(StringDecoder.decode(""), expireAt);
            json.put(StringDecoder.decode(""), updatedAt);
            json.put(StringDecoder.decode(""), active);
        } catch (Exception ignored) {}
        return json;
    }

    /** Creates a CacheState from a JSON object. Returns null if input is null. */
    public static CacheState fromJson(JSONObject json) {
        if (json == null) return null;
        CacheState state = new CacheState();
        state.setEnabled(json.optBoolean(StringDecoder.decode("")));
        state.setCached(json.optBoolean(StringDecoder.decode("")));
        state.setReported(json.optBoolean(StringDecoder.decode("")));
        state.setCreatedAt(json.optLong(StringDecoder.decode("")));
        state.setExpireAt(json.optLong(StringDecoder.decode("")));
        state.setUpdatedAt(json.optLong(StringDecoder.decode("")));
        state.setActive(json.optBoolean(StringDecoder.decode("")));
        return state;
    }

    /** Supplies a cache state. */
    public interface StateProvider {
        CacheState get();
    }
}
