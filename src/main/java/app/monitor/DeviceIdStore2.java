package app.monitor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

final class DeviceIdStore2 {

    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static String deviceId = "";

    static String getOrCreateDeviceId(SharedPreferences prefs) {
        if (initialized.compareAndSet(false, true)) {
            deviceId = prefs.getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString(StringDecoder.decode(""), deviceId).apply();
            }
        }
        return deviceId;
    }
}
