package com.bytedance.sdk.openadsdk.utils;

import java.util.Collection;

/**
 * Empty checks of collections.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
