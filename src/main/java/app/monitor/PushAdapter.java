package app.monitor;

import android.content.Context;

/** A vendor push channel: registers with the vendor's service and hands tokens to the callback. */
public interface PushAdapter {
    /** @return false when the vendor's service is not available on this device */
    boolean register(Context context, String appId, String appKey, PushCallback callback);
}
