/*
 * Routes each ContentProvider call by the URI's first path segment to one of four handlers, which
 * onCreate creates, initializes and starts in list order. A call whose segment names no handler
 * gets null, or 0 for delete and update. getType is passed to each handler's handle method.
 */
package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.multipro.c.CoreProvider;
import com.bytedance.sdk.openadsdk.multipro.c.MultiProcessProvider;
import com.bytedance.sdk.openadsdk.multipro.data.SharedPrefsProvider;
import com.bytedance.sdk.openadsdk.multipro.provider.ContentProviderImpl;

import java.util.Arrays;
import java.util.List;

/**
 * The ad SDK's shared provider (authority {@link ProviderConfig#authority}): other processes of the app reach the
 * SDK's preferences, database, ad state and event queues through it. Each call goes to the handler named by the
 * URI's first path segment.
 */
public class ProviderDispatcher extends ContentProvider {
    private List<ProviderHandler> handlers;

    @Override
    public boolean onCreate() {
        // A provider's onCreate can run before the Application's onCreate, so it seeds the SDK
        // context here; a context set earlier is kept.
        if (SdkContext.getContext() == null) {
            SdkContext.setContext(getContext());
        }
        // List order is also match order: if two handlers report the same name, the first one in
        // the list receives the calls.
        handlers = Arrays.asList(new SharedPrefsProvider(), new ContentProviderImpl(), new CoreProvider(),
                new MultiProcessProvider());
        for (ProviderHandler handler : handlers) {
            // init comes first: its default passes the context to setContext, so every handler
            // already has its context when onCreate runs.
            handler.init(getContext());
            handler.onCreate();
        }
        return true;
    }

    private ProviderHandler handlerFor(Uri uri) {
        String name = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        for (ProviderHandler handler : handlers) {
            if (handler.getName() != null && handler.getName().equals(name)) {
                return handler;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ProviderHandler handler = handlerFor(uri);
        return handler == null ? null : handler.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        ProviderHandler handler = handlerFor(uri);
        // handle's default calls the handler's getType, so either way of naming the method answers
        // here.
        return handler == null ? null : handler.handle(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ProviderHandler handler = handlerFor(uri);
        return handler == null ? null : handler.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ProviderHandler handler = handlerFor(uri);
        // No handler means no rows were touched, so 0 is returned.
        return handler == null ? 0 : handler.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ProviderHandler handler = handlerFor(uri);
        return handler == null ? 0 : handler.update(uri, values, selection, selectionArgs);
    }
}
