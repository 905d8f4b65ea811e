/*
 * Registers a download handler with AppHost that records calls instead of downloading, then gives
 * PendingTaskManager a stored request for a package. With the package absent, the handler is
 * called once with a TaskInfo built from the request. With the package installed and its link
 * resolvable, an ACTION_VIEW activity starts and nothing downloads. The @After step clears the
 * handler set in @Before.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F17: a pending deep link opens the installed app; when the app is missing the download starts instead, once. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkFallbackTest {

    private static final String PACKAGE = "com.example.game";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * started and names are filled together by the recording handler, so index 0 of each belongs
     * to the same call.
     */
    private final List<TaskInfo> started = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @Before
    public void hostStartsDownloads() {
        AppHost.setDownloadHandler(new DownloadStarter() {
            @Override
            public void startDownload(Context context, DownloadInfo2 info2, DownloadOptions options, CancelListener adInfo) {
                // Unnamed downloads go through the named path with a null name, so both kinds land
                // in the same two lists.
                startNamedDownload(context, info2, options, adInfo, null);
            }

            @Override
            public void startNamedDownload(Context context, DownloadInfo2 info2, DownloadOptions options, CancelListener adInfo, String name) {
                started.add((TaskInfo) info2);
                names.add(name);
            }
        });
    }

    @After
    public void noHost() {
        AppHost.setDownloadHandler(null);
    }

    private static DownloadRequest request(long adId) {
        // Deep link, download URL and title. The installed-app test resolves this same link.
        DownloadRequest request = new DownloadRequest("game://level/1", "http://127.0.0.1/game.html", "Game");
        // adId, timestamp and package name come back on the TaskInfo as task id, file size and
        // name, as the first test asserts.
        request.setAdId(adId);
        request.setTimestamp(9L);
        request.setPackageName("log");
        return request;
    }

    @Test
    public void missingAppStartsTheDownloadOfTheAdOnce() {
        PendingTaskManager.getInstance().putRequest(PACKAGE, request(7L));

        PendingTaskManager.getInstance().processRequest(app, PACKAGE);
        // A second call for the same package: both calls together must start only one download.
        PendingTaskManager.getInstance().processRequest(app, PACKAGE);

        assertEquals(1, started.size());
        TaskInfo info = started.get(0);
        assertEquals(7L, info.getTaskId());
        // The timestamp 9 set in request() comes back as the file size.
        assertEquals(9L, info.getFileSize());
        assertEquals("log", info.getName());
        assertEquals("game://level/1", info.getExtras().getUrl());
        // The package name is passed as the download's name through startNamedDownload.
        assertEquals(PACKAGE, names.get(0));
        // No activity was started, because the package is not installed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void installedAppOpensTheDeepLink() {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("game://level/1")).setPackage(PACKAGE);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = PACKAGE;
        resolveInfo.activityInfo.name = PACKAGE + ".LevelActivity";
        // The ResolveInfo makes this exact view intent for the link resolve to an activity in the
        // package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(link, resolveInfo);
        PendingTaskManager.getInstance().putRequest(PACKAGE, request(8L));

        PendingTaskManager.getInstance().processRequest(app, PACKAGE);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Uri.parse("game://level/1"), opened.getData());
        assertEquals(PACKAGE, opened.getPackage());
        // Nothing was downloaded when the app could open the link.
        assertEquals(0, started.size());
    }
}
