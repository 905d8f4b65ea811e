/*
 * Checks that DeepLinkRouter starts the activity registered in DeepLinkRegistry for a URI's path
 * and copies its query parameters into string extras. An unregistered path falls back to
 * MainActivity.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.ju.cai.calendar.cn.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {

    /**
     * Empty activity used only as a routing target. Robolectric records the intent that starts it.
     */
    public static class DetailActivity extends Activity {
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registeredPathOpensItsActivityWithTheQueryExtras() {
        // Registers under "detail", which matches the path /detail of the URI below.
        DeepLinkRegistry.instance.register(new DeepLinkTarget("detail", DetailActivity.class));

        new DeepLinkRouter().route(app, Uri.parse("calendar://open/detail?id=42&from=push"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        // Each query parameter becomes a string extra: id=42 gives "42" and from=push gives
        // "push".
        assertEquals("42", started.getStringExtra("id"));
        assertEquals("push", started.getStringExtra("from"));
    }

    @Test
    public void unknownPathGoesToTheLauncher() {
        new DeepLinkRouter().route(app, Uri.parse("calendar://open/nowhere"));

        Intent started = shadowOf(app).getNextStartedActivity();
        // No target is registered for "nowhere", so the launcher activity is started.
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
