/*
 * Serves the provider side of the cross-process storage: each call parses the URI path and
 * forwards to the database from DataManager. The path is split by a decoded separator; piece 2 is
 * the table type and piece 3 the table name, and only a type equal to a decoded constant reaches
 * the database, while anything else returns null or 0. getType is used as a command channel, with
 * piece 4 naming an operation: run an SQL statement taken from a URI query parameter, or begin,
 * mark successful, or end a transaction. All entry points lock one static object, so calls from
 * every instance and every binder thread are serialized. Every database path passes through
 * getContext, which falls back to the SDK context when setContext was never called.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.DataManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

public class ContentProviderImpl implements ProviderHandler {
    /**
     * Static rather than per-instance, so the serialization holds even if several handlers are
     * created.
     */
    private static final Object lock = new Object();
    private Context context;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getAuthority() {
        return StringDecoder.decode("");
    }

    /**
     * Rejecting null URIs and empty paths up front keeps the later uri.getPath().split from
     * throwing.
     */
    private boolean isInvalidUri(Uri uri) {
        boolean invalid = uri == null || TextUtils.isEmpty(uri.getPath());
        if (invalid) {
            Logger.info(StringDecoder.decode(""), 
                    StringDecoder.decode(""));
        }
        return invalid;
    }

    private Context getContext() {
        Context ctx = context;
        return ctx == null ? SdkContext.getContext() : ctx;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) return null;
            String uriPath = uri.getPath();
            String[] uriPieces = uriPath.split(StringDecoder.decode(""));
            // Fewer than four pieces means there is no table name at index 3; pieces 0 and 1 are
            // never read.
            if (uriPieces == null || uriPieces.length < 4) {
                return null;
            }
            String tableType = uriPieces[2];
            String tableName = uriPieces[3];
            if (StringDecoder.decode("").equals(tableType)) {
                // Returns the database cursor directly, so the caller must close it;
                // ProviderEventStore does this in its finally block.
                return DataManager.getInstance(getContext()).getDatabase().query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            }
            return null;
        }
    }

    // 通过 getType 分发数据库操作
    @Override
    public String getType(Uri uri) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) return null;

            String uriPath = uri.getPath();
            String[] uriPieces = uriPath.split(StringDecoder.decode(""));
            // getType needs a fifth piece, the operation name, in addition to the type and table
            // pieces used elsewhere; the table name is parsed but unused here.
            if (uriPieces == null || uriPieces.length < 5) {
                return null;
            }

            String tableType = uriPieces[2];
            String tableName = uriPieces[3];
            String opType = uriPieces[4];

            if (StringDecoder.decode("").equals(tableType)) {
                if (StringDecoder.decode("").equals(opType)) {
                    // The statement text comes from a URI query parameter and goes to execSql
                    // unchanged.
                    String queryParameter = uri.getQueryParameter(StringDecoder.decode(""));
                    DataManager.getInstance(getContext()).getDatabase().execSql(queryParameter);
                } else if (StringDecoder.decode("").equals(opType)) {
                    // Each getType call takes the lock separately, so a transaction spans several
                    // calls and the begin, setTransactionSuccessful, end order is left to the
                    // caller.
                    DataManager.getInstance(getContext()).getDatabase().beginTransaction();
                } else if (StringDecoder.decode("").equals(opType)) {
                    DataManager.getInstance(getContext()).getDatabase().setTransactionSuccessful();
                } else if (StringDecoder.decode("").equals(opType)) {
                    DataManager.getInstance(getContext()).getDatabase().endTransaction();
                }
            }
            // null is returned for every input, since the call is used only for its side effect.
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) return null;

            String uriPath = uri.getPath();
            String[] uriPieces = uriPath.split(StringDecoder.decode(""));
            if (uriPieces == null || uriPieces.length < 4) {
                return null;
            }

            String tableType = uriPieces[2];
            String tableName = uriPieces[3];

            if (StringDecoder.decode("").equals(tableType)) {
                // The database insert's result is discarded and null is returned even on success,
                // so callers cannot confirm the row was written.
                DataManager.getInstance(getContext()).getDatabase().insert(tableName, null, contentValues);
            }
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) return 0;

            String uriPath = uri.getPath();
            String[] uriPieces = uriPath.split(StringDecoder.decode(""));
            if (uriPieces == null || uriPieces.length < 4) {
                return 0;
            }

            String tableType = uriPieces[2];
            String tableName = uriPieces[3];

            if (StringDecoder.decode("").equals(tableType)) {
                // Returns the number of rows the database reports as deleted; URIs rejected above
                // give 0.
                return DataManager.getInstance(getContext()).getDatabase().delete(tableName, selection, selectionArgs);
            }
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (lock) {
            if (isInvalidUri(uri)) return 0;

            String uriPath = uri.getPath();
            String[] uriPieces = uriPath.split(StringDecoder.decode(""));
            if (uriPieces == null || uriPieces.length < 4) {
                return 0;
            }

            String tableType = uriPieces[2];
            String tableName = uriPieces[3];

            if (StringDecoder.decode("").equals(tableType)) {
                // Like delete, yields the database's affected-row count, or 0 when the URI is
                // rejected or the type does not match.
                return DataManager.getInstance(getContext()).getDatabase().update(tableName, contentValues, selection, selectionArgs);
            }

            return 0;
        }

    }

    @Override
    public void release() {

    }
}
