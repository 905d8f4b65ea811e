/*
 * Calls launchLandingPage on a LandingPageCommand built from stub slot, product and ad objects
 * with a loopback URL. Robolectric records the started intent instead of launching it, and the
 * test checks that the intent targets the SDK's AppActivity and carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.baidu.mobads.command.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobads.AppActivity;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdProdInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandingPageCommandTest {

    @Test
    public void landingPageOpensTheSdkActivityInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        // Product info with a banner type and a placement id; the slot and the ad both return this
        // same object.
        IXAdProdInfo prod = new IXAdProdInfo() {
            public String getProdType() { return "banner"; }
            public String getAdPlacementId() { return "place-1"; }
        };
        // The slot has no activity and only the application context. An activity started from a
        // context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which the last assert
        // checks.
        IXNonLinearAdSlot slot = new IXNonLinearAdSlot() {
            public void triggerLoad() { }
            public void runInBackground() { }
            public Context getApplicationContext() { return app; }
            public Activity getActivity() { return null; }
            public IXAdProdInfo getProdInfo() { return prod; }
        };
        // An HTML creative with action type 1 and no app package; the other getters return null or
        // false.
        IXAdInstanceInfo ad = new IXAdInstanceInfo() {
            public String getAdId() { return "ad-1"; }
            public String getQueryKey() { return "qk-1"; }
            public String getTitle() { return "Landing"; }
            public String getAppPackageName() { return null; }
            public boolean isAutoOpen() { return false; }
            public int getActionType() { return 1; }
            public JSONObject getOriginJsonObject() { return null; }
            public CreativeType getCreativeType() { return CreativeType.HTML; }
            public String getMainPictureUrl() { return null; }
            public IXAdProdInfo getProdInfo() { return prod; }
            public IXAdRequestInfo getAdRequestInfo() { return null; }
        };

        new LandingPageCommand(slot, ad, null, "http://127.0.0.1/landing").launchLandingPage();

        // getNextStartedActivity returns the earliest intent not yet read; a failed start would
        // leave it null.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        // The flags are masked, so other flags on the intent do not affect the check.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
