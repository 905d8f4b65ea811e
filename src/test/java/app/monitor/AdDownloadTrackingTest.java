/*
 * Exercises the ad-download layer over the download engine with a logger on AppHost that records
 * each callback as text: onAvailable lines start with v3 and onLost lines with event, followed by
 * the label and the encrypted flag. Separate tests cover the size-limit screen, the notification
 * state fed by listener callbacks, the routing of ad events, and the install offer the launcher
 * shows for a finished download.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.ju.cai.calendar.cn.MainActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadSizeLimitActivity;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad-download parts on the download engine: the notification and size-limit listener, the events handed to
 * the host's logger, and the install offer of a finished, uninstalled APK that the launcher makes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadTrackingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Before
    public void logEvents() {
        AppHost.setEventLogger(new CallbackListener() {
            @Override
            public void onAvailable(ConnectionState event) {
                events.add("v3 " + event.getLabel() + " ad=" + event.isEncrypted() + " " + event);
            }

            @Override
            public void onLost(ConnectionState event) {
                events.add("event " + event.getLabel() + " ad=" + event.isEncrypted() + " " + event);
            }
        });
    }

    @After
    public void noLogger() {
        // Removing the logger keeps later tests from writing into this instance's list.
        AppHost.setEventLogger(null);
    }

    @Test
    public void sizeLimitErrorOfASavedTaskOpensTheSizeLimitScreen() {
        SizeLimitDownloadListener listener = new SizeLimitDownloadListener(app, 5, "Game", app.getFilesDir().getPath(), "game.apk", null);
        DownloadInfo saved = new DownloadInfo.Builder("http://127.0.0.1/game.apk").saveCompleted(true).build();

        // An error with code 1000 starts no activity; only code 1013 opens
        // DownloadSizeLimitActivity.
        listener.onError(saved, new DownloadException(1000, "network"));
        assertNull(shadowOf(app).getNextStartedActivity());

        listener.onError(saved, new DownloadException(1013, "size limit"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DownloadSizeLimitActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is needed because the start comes from the application context, not from an
        // activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void notificationStateFollowsTheTaskUnlessItsNotificationIsSwitchedOff() throws Exception {
        List<Integer> statuses = new ArrayList<>();
        // The overridden state records getStatus at each change, so the list shows which callbacks
        // reached it and in what order.
        SizeLimitDownloadListener listener = new SizeLimitDownloadListener(new DownloadTaskState(5, "Game") {
            @Override
            protected void onStatusChanged(DownloadException exception, boolean isIndeterminate) {
                statuses.add(getStatus());
            }
        });
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/game.apk").build();
        info.setStatusCode(4);
        listener.onProgress(info);
        info.setStatusCode(-2);
        listener.onPaused(info);
        // Status 4 from onProgress and -2 from onPaused must arrive in that order.
        assertEquals(List.of(4, -2), statuses);

        // A notification_off of 1 in the task's user-agent JSON makes the listener ignore the
        // task, so the list stays at two.
        DownloadInfo silent = new DownloadInfo.Builder("http://127.0.0.1/game.apk")
                .userAgent(new JSONObject().put("notification_off", 1).toString()).build();
        silent.setStatusCode(4);
        listener.onProgress(silent);
        assertEquals(2, statuses.size());

        // the real notifier: the downloads' channel is made, then the layout's name is a hidden literal
        new SizeLimitDownloadListener(app, 5, "Game", app.getFilesDir().getPath(), "game.apk", null).onProgress(info);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The downloads' channel is created even though no notification ends up posted.
        assertNotNull(manager.getNotificationChannel("app_download"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void adEventsGoToTheHostLoggerAsV3OrPlainEvents() throws Exception {
        // Going by the prefixes checked below, this call reaches onAvailable and the next one
        // reaches onLost.
        EventReporter.sendEventWithExtras("ad_tag", "click", true, 7L, "log", 3L, new JSONObject().put("k", 1), 2, true);
        EventReporter.sendEventWithParams("ad_tag", "show", false, 7L, "log", 3L, 2, false);
        // install event of DownloadConfigFactory (no stored record: the event's own fields are used)
        DownloadConfigFactory.getInstance().sendEvent(new DownloadConfig.Builder().setSizeBytes(7L).setLabel("log")
                .setEnabled(true).build(), "install_tag", "scene");

        // One line per call, in call order.
        assertEquals(3, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("v3 click ad=true"));
        assertTrue(events.get(1), events.get(1).startsWith("event show ad=false"));
        // The install event carries an empty label, the encrypted flag true and the tag
        // install_tag somewhere in its text.
        assertTrue(events.get(2), events.get(2).startsWith("event  ad=true") && events.get(2).contains("install_tag"));
    }

    @Test
    public void launcherOffersAFinishedUninstalledApkAndInstallsItOnYes() throws Exception {
        File apk = new File(app.getFilesDir(), "game.apk");
        DownloadInfo finished = new DownloadInfo.Builder("http://127.0.0.1/game.apk")
                .directory(app.getFilesDir().getPath()).fileName("game.apk").build();
        int id = 4242;
        finished.setDownloadId(id);
        // Stores a task with id 4242 that points at game.apk in the files directory.
        DownloadDao2.getInstance(app).addTaskInfo(finished);
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // Four bytes are enough for the file to exist at the recorded path.
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        // The resume record ties the same id to the package com.example.game and to the APK path.
        ResumeManager.getInstance().saveRecord(id, 9L, 3L, "com.example.game", "Game", "log", apk.getPath());

        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs the work the launcher posted, which shows the dialog.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Showing the offer logs exactly one event, and accepting it adds two more.
        assertEquals(events.toString(), 1, events.size());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(events.toString(), 3, events.size());
        Intent install = null;
        // Drains every started intent and keeps the last ACTION_VIEW one among them.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                install = next;
            }
        }
        assertNotNull(install);
        assertEquals(InstallUtils.APK_MIME_TYPE, install.getType());
        // The APK must be offered through a content URI with the APK MIME type, not through a file
        // path.
        assertEquals("content", install.getData().getScheme());
        // After the install, tryResume must report false.
        assertFalse(ResumeManager.getInstance().tryResume(app, false, null));
    }
}
