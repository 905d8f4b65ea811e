package com.ju.cai.calendar.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.eldedor.android.mediation.sdk.MediationManager;

/**
 * The start command (README): starts the app as Android would from the manifest (Application, then the
 * launcher Activity), prints what start-up did and the visible screen, switches to the other tab and
 * prints that page. Run it with {@code mvn -q test -Dtest=Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("start-up:");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(App.TAG)) {
            System.out.println("  " + item.msg);
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        System.out.println("launcher: " + launcher.getName());
        printScreen(activity);

        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        tabBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("-- tap on tab 2 --");
        printScreen(activity);

        // the resume popup asked the mediation for its material when the launcher came to the front
        int space = app.getResources().getInteger(R.integer.ad_space_resume);
        for (int i = 0; i < 500 && !MediationManager.getInstance().hasCache(space); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("-- to the background and back --");
        controller.pause().stop();
        controller.restart().start().resume();
        // the popups started so far (the page material and the resume popup); the relay activity shows the
        // latest ad handed to it, so a later one finds it shown and closes
        for (Intent popup = shadowOf(app).getNextStartedActivity(); popup != null;
             popup = shadowOf(app).getNextStartedActivity()) {
            Activity relay = Robolectric.buildActivity(Class.forName(popup.getComponent().getClassName())
                    .asSubclass(Activity.class), popup).setup().get();
            System.out.println("popup: " + relay.getClass().getSimpleName());
            View content = ((ViewGroup) relay.findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) {
                printView(content, "  ");
            } else {
                System.out.println("  (closed)");
            }
        }
        System.out.println("later start-up log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(App.TAG)) {
            if (item.msg.startsWith("FunctionConfigManager")) {
                System.out.println("  " + item.msg);
            }
        }
    }

    private static void printScreen(Activity activity) {
        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        StringBuilder tabs = new StringBuilder("tabs:");
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            tabs.append(" [").append(((TextView) tab.findViewById(R.id.tv_tab)).getText())
                    .append(tab.isSelected() ? "]*" : "]");
        }
        System.out.println(tabs);
        System.out.println("page:");
        printView(((ViewGroup) activity.findViewById(R.id.page_container)).getChildAt(0), "  ");
    }

    private static void printView(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
