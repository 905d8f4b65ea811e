/*
 * Exercises FeedbackEmailSender's submit against a package manager whose mail apps the test
 * registers itself. When apps are present, submit shows a dialog whose RecyclerView lists them,
 * and clicking a row starts that app and closes the dialog. When there are none, a toast shows the
 * error text followed by the address. One test also clears ViewClickTracker's static instance and
 * checks that the click creates it again.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.business.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackEmailSenderTest {

    /**
     * Built for each test instance, so every test starts from a fresh resumed activity with no
     * mail apps registered.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void chooserListsEveryMailAppFound() {
        addMailApp("org.mail.one");
        addMailApp("org.mail.two");

        new FeedbackEmailSender(activity, "feedback@example.org").submit();

        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        // Two registered apps give two rows. The count comes from the adapter, not from laid-out
        // children.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The chooser's woven click goes through ClickAspect to ViewClickTracker and on to the listener's body. */
    @Test
    public void chosenMailAppGetsTheMailThroughClickAspect() throws Exception {
        addMailApp("org.mail.one");
        addMailApp("org.mail.two");
        new FeedbackEmailSender(activity, "feedback@example.org").submit();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        // Idling lets the RecyclerView lay out its rows, so getChildAt(1) below has a view to
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        Field tracker = ViewClickTracker.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        // The static field is set to null here, so a non-null value afterwards can only come from
        // the click path.
        tracker.set(null, null);

        // Row 1 is the second registered app, which is why the started intent must name
        // org.mail.two.
        list.getChildAt(1).performClick();

        assertNotNull(tracker.get(null));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.mail.two", mail.getPackage());
        assertFalse(chooser.isShowing());
    }

    @Test
    public void noMailAppShowsTheErrorText() {
        new FeedbackEmailSender(activity, "feedback@example.org").submit();

        // The expected text is the resource string, then one space, then the address passed to the
        // constructor.
        assertEquals(activity.getString(R.string.feedback_error) + " feedback@example.org",
                ShadowToast.getTextOfLatestToast());
    }

    private void addMailApp(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Compose";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        // The resolve info is keyed to this exact intent, so submit finds the app only if it
        // queries with an equal action and data.
        Intent mailIntent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mailIntent, info);
    }
}
