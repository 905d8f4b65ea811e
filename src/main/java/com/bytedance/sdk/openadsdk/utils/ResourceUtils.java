package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

/**
 * The app's resources looked up by name.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The id of the view id resource of that name, or 0 when there is none. */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
