package com.bytedance.sdk.openadsdk.multipro.c;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.state.StateManager;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

public class CoreProvider implements ProviderHandler {

    private Context context;

    private static ContentResolver getResolver() {
        try {
            if (SdkContext.getContext() != null) {
                return SdkContext.getContext().getContentResolver();
            }
        } catch (Throwable ignored) {}
        return null;
    }

    /** Asks the provider side whether the given id is cached. */
    public static boolean isCached(String adId) {
        if (SdkContext.getContext() == null) return false;
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                String result = resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + adId));
                return StringDecoder.decode("").equals(result);
            }
        } catch (Throwable ignored) {}
        return false;
    }

    /** Asks the provider side whether it is enabled. */
    public static boolean isEnabled() {
        if (SdkContext.getContext() == null) return false;
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                String result = resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("")));
                return StringDecoder.decode("").equals(result);
            }
        } catch (Throwable ignored) {}
        return false;
    }

    /** Returns the status string reported by the provider side, or null. */
    public static String getStatus() {
        if (SdkContext.getContext() == null) return null;
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                return resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("")));
            }
        } catch (Throwable ignored) {}
        return null;
    }

    private static String getBaseUri() {
        return ProviderConfig.authority + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public void init(Context context) { this.context = context; }

    @Override
    public String getName() { return StringDecoder.decode(""); }

    @Override
    public String handle(Uri uri) {
        Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        String path = uri.getPath();
        String action = path.split(StringDecoder.decode(""))[2];

        if (StringDecoder.decode("").equals(action)) {
            String id = uri.getQueryParameter(StringDecoder.decode(""));
            boolean result = StateManager.getInstance().isCached(id);
            return result ? StringDecoder.decode("") : StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(action)) {
            boolean result = StateManager.getInstance().isEnabled();
            return result ? StringDecoder.decode("") : StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(action)) {
            return StateManager.getInstance().getStatus();
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public void release() {}
}
