package app.monitor;

import android.app.Activity;
import android.content.Context;

/**
 * Asks for runtime permissions and tells the caller's {@link PermissionCallback} the answer
 * (PermissionHelper3, the ad SDK's PermissionRequester).
 */
public interface PermissionHandler {
    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    boolean hasPermission(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
