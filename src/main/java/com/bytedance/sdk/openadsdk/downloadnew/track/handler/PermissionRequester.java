package com.bytedance.sdk.openadsdk.downloadnew.track.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AppManagerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.permission.PermissionChecker;
import com.bytedance.sdk.openadsdk.report.PermissionEventReporter;

import app.monitor.StringDecoder;
import app.monitor.PermissionCallback;
import app.monitor.PermissionHandler;
import app.monitor.DownloadUtils;

import java.lang.ref.WeakReference;

/**
 * 权限请求器
 * Handles Android runtime permission requests and checks, honouring
 * the host's {@link TTCustomController} where applicable.
 *
 * <p>Requests are delegated to the SDK permission helper and their
 * results are reported afterwards.
 */
public class PermissionRequester implements PermissionHandler {

    /** Weak reference to the context to avoid leaks. */
    private final WeakReference<Context> contextRef;

    /**
     * Creates a new requester bound to the given context.
     */
    public PermissionRequester(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Requests the provided permissions on the given activity.
     */
    @Override
    public void requestPermissions(Activity activity, final String[] permissions,
                                   final PermissionCallback callback) {
        if (permissions != null && permissions.length > 0) {
            boolean shouldCheckSdCard = false;

            for (String permission : permissions) {
                if (StringDecoder.decode("").equalsIgnoreCase(permission)) {
                    shouldCheckSdCard = true;
                    break;
                }
            }

            if (shouldCheckSdCard) {
                TTCustomController customController = AppManagerHolder.getInstance().getCustomController();
                if (customController != null && callback != null
                        && !customController.isCanUseWriteExternal()) {
                    callback.onPermissionDenied(StringDecoder.decode(""));
                    return;
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DownloadUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onPermissionGranted();
            }
            return;
        }
        if (permissions != null && permissions.length > 0) {
            // Generate a unique deduplication key from the permission list
            long uniqueId = PermissionRequester.this.hashCode();
            for (String p : permissions) {
                uniqueId = (uniqueId + p.hashCode());
            }
            com.bytedance.sdk.openadsdk.utils.PermissionUtils.requestPermissions(
                    String.valueOf(uniqueId),
                    permissions,
                    new com.bytedance.sdk.openadsdk.utils.PermissionUtils.PermissionListener() {
                        @Override
                        public void onGranted() {
                            if (callback != null) {
                                callback.onPermissionGranted();
                            }
                            PermissionEventReporter.getInstance().sendPermissionInfo(true, permissions);
                        }

                        @Override
                        public void onDenied(String permission) {
                            if (callback != null) {
                                callback.onPermissionDenied(permission);
                            }
                            PermissionEventReporter.getInstance().sendPermissionInfo(false, new String[]{permission});
                        }
                    }
            );
        } else {
            if (callback != null) {
                callback.onPermissionGranted();
            }
        }

    }

    /**
     * Checks whether the given permission is granted.
     */
    @Override
    public boolean hasPermission(Context context, String permission) {
        if (StringDecoder.decode("").equalsIgnoreCase(permission)) {
            TTCustomController customController = AppManagerHolder.getInstance().getCustomController();
            if (customController != null && !customController.isCanUseWriteExternal()) {
                return false;
            }
        }

        if (context == null) {
            context = SdkContext.getContext();
        }
        return PermissionChecker.getInstance().hasPermission(context, permission);
    }

    /**
     * Intentionally empty.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
