package app.monitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.core.app.NotificationManagerCompat;

import com.ss.android.socialbase.appdownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper that asks the user to enable notifications; all state is shared process-wide.
 */
public class NotificationPermission {

    private static PermissionFragment permissionFragment;

    private static final String tag = NotificationPermission.class.getSimpleName();

    /**
     * Callbacks are only added, never removed, so every later dispatch also reaches earlier
     * callers.
     */
    private static List<NotificationCallback> pendingCallbacks = new ArrayList<>();

    private static AlertDialog permissionDialog;

    public static boolean isNotificationEnabled() {
        // Any failure counts as enabled, so callers never prompt when the state cannot be read.
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activation.getContext());
            return notificationManagerCompat.areNotificationsEnabled();
        } catch (Throwable t) {
            t.printStackTrace();
            return true;
        }
    }

    /**
     * Closes any open prompt first, then reports the same result to every pending callback; a
     * throwing callback stops delivery to the rest.
     */
    public synchronized static void dispatchResult(boolean granted) {
        try {
            if (permissionDialog != null) {
                permissionDialog.cancel();
                permissionDialog = null;
            }
            for (NotificationCallback callback : pendingCallbacks) {
                if (callback != null) {
                    if (granted) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public synchronized static void showPermissionDialog(final Activity activity, final NotificationCallback callback) {
        // A null callback is ignored without any dialog.
        if (callback == null) {
            return;
        }
        try {

            // No usable activity means the dialog cannot be shown, so the request is reported as
            // denied.
            if (activity == null || activity.isFinishing()) {
                callback.onDenied();
                return;
            }

            int titleId = R.string.appdownloader_notification_request_title;
            // When resource lookup is on, each id is looked up by name at runtime instead of using
            // the R constant; a failed lookup yields 0.
            if (DownloadSdkManager.getInstance(activation.getContext()).useResourceLookup()) {
                titleId = ResourceUtils.findResourceByName(activation.getContext(),
                        StringDecoder.decode("VkARUl5FXwoLVFZSE2teV0NZB19SU0UPC1ttRQRFRV1ERD5CWEZdAw=="));
            }
            int messageId = R.string.appdownloader_notification_request_message;
            if (DownloadSdkManager.getInstance(activation.getContext()).useResourceLookup()) {
                messageId = ResourceUtils.findResourceByName(activation.getContext(),
                        StringDecoder.decode("VkARUl5FXwoLVFZSE2teV0NZB19SU0UPC1ttRQRFRV1ERD5bVEFCBwNQ"));
            }
            int okBtnTextId = R.string.appdownloader_notification_request_btn_yes;
            if (DownloadSdkManager.getInstance(activation.getContext()).useResourceLookup()) {
                okBtnTextId = ResourceUtils.findResourceByName(activation.getContext(),
                        StringDecoder.decode("VkARUl5FXwoLVFZSE2teV0NZB19SU0UPC1ttRQRFRV1ERD5URVxuHwFG"));
            }
            int cancelBtnTextId = R.string.appdownloader_notification_request_btn_no;
            if (DownloadSdkManager.getInstance(activation.getContext()).useResourceLookup()) {
                cancelBtnTextId = ResourceUtils.findResourceByName(activation.getContext(),
                        StringDecoder.decode("VkARUl5FXwoLVFZSE2teV0NZB19SU0UPC1ttRQRFRV1ERD5URVxuCAs="));
            }

            // Register before showing so that a dialog already on screen also answers this caller.
            pendingCallbacks.add(callback);

            // Only one dialog at a time; concurrent requests share it and the callback list.
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = new AlertDialog.Builder(activity)
                        .setTitle(titleId)
                        .setMessage(messageId)
                        .setPositiveButton(okBtnTextId, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the callback captured when this dialog was built goes to
                                // the fragment request; other pending callbacks are not passed on
                                // here.
                                requestViaFragment(activity, callback);
                                dialog.cancel();
                                permissionDialog = null;
                            }
                        })
                        .setNegativeButton(cancelBtnTextId, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dispatchResult(false);
                            }
                        })
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Back is consumed on both down and up, but the denial is sent
                                // once, on ACTION_UP only, because setCancelable(false) blocks the
                                // default cancel.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    if (event.getAction() == KeyEvent.ACTION_UP) {
                                        dispatchResult(false);
                                    }
                                    return true;
                                }
                                return false;
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure while building or showing reports denial to all pending callbacks.
            dispatchResult(false);
        }
    }

    /**
     * Callers get onGranted when no usable activity exists or the fragment fails, so the flow goes
     * on without a prompt.
     */
    public static void requestViaFragment(final Activity activity, final NotificationCallback callback) {

        try {

            if (activity == null || activity.isFinishing()) {
                callback.onGranted();
                return;
            }

            FragmentManager fragmentManager = activity.getFragmentManager();
            // Reuses an attached fragment by tag, so repeated requests do not stack fragments.
            permissionFragment = (PermissionFragment) fragmentManager.findFragmentByTag(tag);
            if (permissionFragment == null) {
                permissionFragment = new PermissionFragment();
                fragmentManager.beginTransaction().add(permissionFragment, tag).commitAllowingStateLoss();
                try {
                    // Runs the add at once so the fragment is attached before requestPermission; a
                    // failure here is only logged.
                    fragmentManager.executePendingTransactions();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            permissionFragment.requestPermission();
        } catch (Throwable e) {
            // if the fragment can't be added, report the callback as granted
            try {
                e.printStackTrace();
                callback.onGranted();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
