package com.bytedance.sdk.openadsdk.cache;

/**
 * An item of an ad SDK cache queue: its id and its JSON text. Items name the id getId or getEventId: each leads to
 * the other.
 */
public interface AdItem {
    String toJson();

    default String getId() {
        return getEventId();
    }

    default String getEventId() {
        return null;
    }
}
