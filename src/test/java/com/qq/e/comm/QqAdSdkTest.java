/*
 * Runs parts of the QQ ad SDK directly under Robolectric. A hybrid ad without its permissions must
 * report only through the SDK logger. A started DownloadService must initialise GDTADManager, stop
 * itself and refuse binding. SettingStore must refuse to save a setting that is not verified.
 */
package com.qq.e.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.qq.e.ads.hybrid.HybridAD;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.SettingStore;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GDTLogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QqAdSdkTest {

    @Test
    public void hybridAdWithoutItsPermissionsLogsTheErrorAndLoadsNothing() {
        List<AdError> errors = new ArrayList<>();
        HybridAD ad = new HybridAD(RuntimeEnvironment.getApplication(), "1101152570", new HybridADSetting(), errors::add);
        ad.loadUrl("http://127.0.0.1/page");
        // Runs anything loadUrl posted to the main looper, so late listener calls or log lines
        // happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The listener gets no error: the failure shows only as a log line.
        assertTrue(errors.isEmpty());
        boolean errorLogged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GDTLogger.TAG)) {
            // A single ERROR-level item under the logger's tag is enough to pass.
            errorLogged |= item.type == Log.ERROR;
        }
        assertTrue(errorLogged);
    }

    @Test
    public void downloadServiceHandsItsStartToThePluginDelegate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("cHQ1aXBiYS8g", "1101152570");
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class, intent).create();
        // START_NOT_STICKY tells Android not to recreate the service after its process is killed
        // while no start is pending.
        assertEquals(Service.START_NOT_STICKY, controller.get().onStartCommand(intent, 0, 7));
        assertTrue(GDTADManager.getInstance().isInitialized());
        // the plugin's delegate stops the start it was handed
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // The service offers no binding interface.
        assertNull(controller.get().onBind(intent));
    }

    @Test
    public void settingsWithoutAVerifiedSignatureAreNotStored() {
        Application app = RuntimeEnvironment.getApplication();
        // The save returns false, and the read that follows finds nothing, so nothing was written.
        assertFalse(SettingStore.saveSetting(app, "certs", "eyJhIjoxfQ=="));
        assertNull(SettingStore.readSetting(app));
    }
}
