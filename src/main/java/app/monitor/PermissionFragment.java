/*
 * Both result callbacks end in NotificationPermission.dispatchResult with one boolean, so callers
 * get the same answer shape whichever path ran.
 */
package app.monitor;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Headless fragment of NotificationPermission: asks the system for the notification permission (Android 13+),
 * or opens the app's notification settings, and hands the answer to NotificationPermission.dispatchResult.
 */
public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x4e50;

    public void requestPermission() {
        // Older systems have no runtime dialog for this permission, so the settings screen is the
        // only place the user can change it.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
        } else {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array, which the system can deliver for an interrupted
            // request, counts as denied.
            NotificationPermission.dispatchResult(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // The settings screen returns no grant, so the current enabled state is read back,
            // whatever resultCode holds.
            NotificationPermission.dispatchResult(NotificationPermission.isNotificationEnabled());
        }
    }
}
