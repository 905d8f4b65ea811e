package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One part of the ad SDK's shared provider ({@link ProviderDispatcher}): it answers the calls whose first path
 * segment is its name. Handlers name their parts two ways (init/getName/handle or setContext/getAuthority/getType):
 * each pair leads to one.
 */
public interface ProviderHandler {
    default void init(Context context) {
        setContext(context);
    }

    default void setContext(Context context) {
    }

    default String getName() {
        return getAuthority();
    }

    default String getAuthority() {
        return null;
    }

    default String handle(Uri uri) {
        return getType(uri);
    }

    default String getType(Uri uri) {
        return null;
    }

    default void onCreate() {
    }

    default void release() {
    }

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Uri insert(Uri uri, ContentValues values);

    int delete(Uri uri, String selection, String[] selectionArgs);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
