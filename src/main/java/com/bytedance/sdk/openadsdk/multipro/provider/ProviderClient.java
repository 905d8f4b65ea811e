/*
 * Static bridge that turns a table name into a provider URI and calls the ContentResolver, so
 * storage classes can reach the provider without handling URIs. Every URI is the base from
 * getBaseUri with the table name appended, and each method is synchronized on the class so calls
 * through this helper run one at a time. Failures of any kind fall back to a no-op, 0 or null
 * instead of throwing. query accepts groupBy and having but does not forward them to the resolver.
 * queryType inserts extra decoded segments before the table and calls getType, driving the command
 * dispatch in ContentProviderImpl.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;

import app.monitor.StringDecoder;

public class ProviderClient {

    /**
     * Uses the SDK context when none is given; if resolving still throws, for example when both
     * contexts are null, it returns null and callers skip the call.
     */
    private static ContentResolver getResolver(Context context) {
        try {
            Context ctx = context == null ? SdkContext.getContext() : context;
            return ctx.getContentResolver();
        } catch (Throwable ignored) {
        }
        return null;
    }

    private static String getBaseUri() {
        // Base URI from ProviderConfig plus five decoded path segments; the table name is appended
        // directly by each caller, so the last segment must end with the path separator.
        StringBuilder uriStringBuilder = new StringBuilder(ProviderConfig.BASE_URI
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode(""));

        return uriStringBuilder.toString();
    }

    public static synchronized void insert(Context context, String table, ContentValues contentValues) {
        // A null value set or empty table returns before any provider call, and nothing tells the
        // caller.
        if (contentValues == null || TextUtils.isEmpty(table)) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                resolver.insert(Uri.parse(getBaseUri() + table), contentValues);
            }
        } catch (Throwable ignored) {
        }
    }

    public static synchronized int delete(Context context, String table, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                // Returns the provider's count; rows removed are decided only by selection and
                // selectionArgs, passed through unchanged.
                int count = resolver.delete(Uri.parse(getBaseUri() + table), selection, selectionArgs);
                return count;
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    public static synchronized int update(Context context, String table, ContentValues contentValues,
                                          String whereClause, String[] whereArgs) {
        if (contentValues == null || TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                return resolver.update(Uri.parse(getBaseUri() + table), contentValues, whereClause, whereArgs);
            }
            // A null resolver and a thrown exception both give 0, so callers cannot tell "no
            // matching row" from "call failed".
            return 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    public static synchronized Cursor query(Context context, String table, String[] projection,
                                            String selection, String[] selectionArgs, String groupBy,
                                            String having, String sortOrder) {
        if (TextUtils.isEmpty(table)) {
            return null;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                // The resolver's five-argument query has no grouping parameters, which is why
                // groupBy and having are dropped here.
                return resolver.query(Uri.parse(getBaseUri() + table), projection, selection, selectionArgs,
                        sortOrder);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static synchronized void queryType(Context context, String table) {
        if (TextUtils.isEmpty(table)) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                // Extra decoded segments go between the base URI and the table name so the
                // provider sees a table type, table name and operation piece; the getType result
                // is discarded.
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("")
                        + StringDecoder.decode("") + StringDecoder.decode("") + table));
            }
        } catch (Throwable ignored) {

        }
    }
}
