/*
 * Drives NotificationPermission.showPermissionDialog in a resumed activity and presses the
 * prompt's buttons. The negative button should call only onDenied, and the positive button should
 * start the system's permission request for POST_NOTIFICATIONS alone. Answers are recorded as
 * words in order, so the list's text shows exactly which callbacks ran.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.ss.android.socialbase.appdownloader.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Kept per test instance. Each callback appends one word, and the toString check compares the
     * whole sequence.
     */
    private final List<String> answers = new ArrayList<>();
    private final NotificationCallback callback = new NotificationCallback() {
        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied() {
            answers.add("denied");
        }
    };

    @Test
    public void declinedPromptTellsTheCallback() {
        NotificationPermission.showPermissionDialog(activity, callback);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message view is checked against the resource text, which confirms the dialog under
        // test is the permission prompt.
        assertEquals(activity.getString(R.string.appdownloader_notification_request_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs anything the click posted before the answers are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[denied]", answers.toString());
    }

    @Test
    public void acceptedPromptAsksTheSystemForThePermission() {
        NotificationPermission.showPermissionDialog(activity, callback);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A permission request goes out as an activity start with ACTION_REQUEST_PERMISSIONS, so
        // the shadow's next started intent shows what was asked for.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Exactly one name must be requested, and it must be the notification permission.
        assertTrue(asked.length == 1 && Manifest.permission.POST_NOTIFICATIONS.equals(asked[0]));
    }
}
