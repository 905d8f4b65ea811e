package app.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionHelper3 implements PermissionHandler {
    private PermissionCallback callback;

    @Override
    public void requestPermissions(Activity activity, String[] p, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.callback = callback;
            activity.requestPermissions(p, 1);
        } else {
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    @Override
    public boolean hasPermission(Context context, String p) {
        if (context == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && callback != null) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                callback.onError(permissions[0]);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onComplete();
            }
        }
    }
}
