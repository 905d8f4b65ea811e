package app.monitor;

import android.content.Context;

/**
 * Stand-in for the Xiaomi Mi Push channel adapter, whose vendor SDK cannot be had here: the vendor's
 * push service is never available, so no token is ever handed to the callback.
 */
public class MiPushAdapter implements PushAdapter {
    @Override
    public boolean register(Context context, String appId, String appKey, PushCallback callback) {
        return false;
    }
}
