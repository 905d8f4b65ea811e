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
import org.robolectric.shadows.ShadowLog;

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
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("launcher: " + launcher.getName());
        printScreen(activity);

        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        tabBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("-- tap on tab 2 --");
        printScreen(activity);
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
