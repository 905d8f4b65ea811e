/*
 * Supplies app identity and settings to the image-loading library. App id, name, key, permission
 * list and version code are constants; the user agent comes from the ad cache utilities, and
 * key/value storage goes through the cross-process preference client under one store name set in
 * the constructor. getAddress always returns null.
 */
package com.bytedance.sdk.openadsdk.image;

import android.content.Context;
import android.location.Address;

import com.bytedance.sdk.openadsdk.core.AdCacheUtils;
import com.bytedance.sdk.openadsdk.multipro.data.RemoteSpClient;

import app.monitor.ServiceProvider;
import app.monitor.StringDecoder;

import java.util.Map;

public class SdkInfoProvider implements ServiceProvider {

    /**
     * Store name used by every read and write through the remote preference client, decoded once
     * in the constructor.
     */
    String storeName;

    private Context context;

    /**
     * Only this context is kept, and it is used just for the user agent; getString and putValues
     * ignore the context argument passed to them.
     */
    public SdkInfoProvider(Context context) {

        storeName = StringDecoder.decode("");
        this.context = context;
    }

    @Override
    public int getAppId() {
        // Parsed from a decoded string on each call; Integer.parseInt throws NumberFormatException
        // if the text is not a valid int.
        return Integer.parseInt(StringDecoder.decode(""));
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUserAgent() {
        return AdCacheUtils.getUserAgent(context);
    }

    @Override
    public String getString(Context context, String key, String defValue) {
        // Looks up the shared store by name; a missing key returns defValue.
        return RemoteSpClient.getString(storeName, key, defValue);
    }

    @Override
    public void putValues(Context context, Map<String, ?> values) {

        if (values == null) {
            return;
        }

        // An exception from the store ends the loop and is swallowed, so entries written before
        // the failure stay written and later ones are not.
        try {

            // Each entry is written according to its runtime type; values of any other type, such
            // as Double, or null values are skipped silently.
            for (Map.Entry<String, ?> entry : values.entrySet()) {

                Object value = entry.getValue();

                if (value instanceof Integer) {
                    RemoteSpClient.putInteger(storeName, entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    RemoteSpClient.putLong(storeName, entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    RemoteSpClient.putFloat(storeName, entry.getKey(), (Float) value);
                } else if (value instanceof Boolean) {
                    RemoteSpClient.putBoolean(storeName, entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    RemoteSpClient.putString(storeName, entry.getKey(), (String) value);
                }
            }

        } catch (Throwable ignore) {
        }
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
    }

    @Override
    public int getVersionCode() {
        // Fixed version code reported to the library.
        return 2801;
    }

    @Override
    public Address getAddress(Context context) {
        return null;
    }

}
