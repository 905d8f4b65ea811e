/*
 * create fills the fixed fields from the context and Build. The setters then add the app's own
 * values through the inherited put.
 */
package app.monitor;

import android.content.Context;
import android.os.Build;

import java.util.Map;

/** The common header of a crash report: package, version, OS, device, plus the app's ids and parameters. */
public class CommonParams extends Session {

    public static CommonParams create(Context context) {
        CommonParams params = new CommonParams();
        params.put("package", context.getPackageName());
        params.put("version_name", ProcessChecker.getVersionName(context));
        params.put("version_code", ProcessChecker.getVersionCode(context));
        params.put("os_api", Build.VERSION.SDK_INT);
        params.put("device_model", Build.MODEL);
        return params;
    }

    public void setParams(Map<String, Object> params) {
        // A null map adds nothing. Each entry goes to put in the map's iteration order, so a key
        // such as "package" may be put again.
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The ids use fixed keys, so a later call puts again under the same key.
     */
    public void setDeviceId(String deviceId) {
        put("device_id", deviceId);
    }

    public void setUserId(String userId) {
        put("user_id", userId);
    }
}
