/*
 * Gathers the manifest's application meta-data into one text line, with keys in sorted order so
 * the result is the same for the same manifest.
 */
package com.daltedex.business.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.TreeSet;

/**
 * Reads the app's manifest meta-data.
 */
public final class MetaData {

    private MetaData() {
    }

    /** All meta-data entries of the application as "key=value" pairs joined by ",", sorted by key. */
    public static String getAllMetaDataString(Context context) {
        // If the package can't be found, the result is the empty text, the same as when the app
        // has no meta-data.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (String key : new TreeSet<>(metaData.keySet())) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                // Values are appended as text, so a null value shows as "null"; for example {b=2,
                // a=x} gives "a=x,b=2".
                sb.append(key).append('=').append(metaData.get(key));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
