package com.taobao.accs.utl;

import android.content.Context;
import android.os.Build;

/** Whether a service is reached by binding: from Android 8 an app in background may not start one. */
public class BindUtil {
    public static boolean shouldBindService(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
