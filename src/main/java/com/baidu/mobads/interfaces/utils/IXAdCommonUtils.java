/*
 * String helpers (hashing, Base64, URI-component encoding and text encoding), plus lookups of the
 * app's id and package from a Context.
 */
package com.baidu.mobads.interfaces.utils;

import android.content.Context;

public interface IXAdCommonUtils {
    String getTextEncoder(String text);

    String getMD5(String text);

    String base64Encode(String text);

    String encodeURIComponent(String text);

    String getAppId(Context context);

    String getAppPackage(Context context);
}
