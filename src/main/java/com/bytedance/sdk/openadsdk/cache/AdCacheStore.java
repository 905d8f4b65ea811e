package com.bytedance.sdk.openadsdk.cache;

import java.util.List;

/**
 * Where a cache queue keeps its items until they are sent. The stores name their operations two ways
 * (delete/update/deleteExpired/setEnabled/getBatchSize or deleteKeys/saveAndTrim/trim/setFlag/getCount): the
 * queue calls the first names, and each leads to its other name.
 */
public interface AdCacheStore<T extends AdItem> {
    List<T> queryAll();

    void insert(T item);

    /** Drops items that were sent. */
    default void delete(List<T> items) {
        deleteKeys(items);
    }

    default void deleteKeys(List<T> items) {
    }

    /** Counts a failed try of items and drops those past their tries or age. */
    default void update(List<T> items, int retryCount, long maxCacheTime) {
        saveAndTrim(items, retryCount, maxCacheTime);
    }

    default void saveAndTrim(List<T> items, int maxSize, long maxAge) {
    }

    default void deleteExpired(int retryCount, long maxCacheTime) {
        trim(retryCount, maxCacheTime);
    }

    default void trim(int maxSize, long maxAge) {
    }

    default void setEnabled(boolean enabled) {
        setFlag(enabled);
    }

    default void setFlag(boolean flag) {
    }

    default boolean isEnabled() {
        return getFlag();
    }

    default boolean getFlag() {
        return false;
    }

    default int getBatchSize() {
        return getCount();
    }

    default void setBatchSize(int batchSize) {
        setCount(batchSize);
    }

    default int getCount() {
        return 0;
    }

    default void setCount(int count) {
    }
}
