package com.ju.cai.calendar.cn;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.internal.SplashAd;
import com.ju.cai.calendar.cn.fragments.HomeMeFragment;
import com.ju.cai.calendar.cn.fragments.WifiFragment;
import com.ju.cai.calendar.cn.views.TabView;

import app.monitor.DeepLinkRouter;
import app.monitor.EnterPopup;
import app.monitor.ExitPopup;
import app.monitor.PageVisitTracker;
import app.monitor.ResumeManager;
import app.monitor.TrackedActivity;
import app.monitor.TypeTag;
import app.monitor.ViewActionAspect;

/**
 * The launcher: a bottom bar of two tabs switching between the "Me" page and the Wi-Fi page. A tracked
 * screen: broadcast events are recorded while it is in front (ActivityEventTracker). A deep link in its
 * intent's data is routed to the page registered for it (DeepLinkRouter). A finished but uninstalled app download
 * is offered for install (ResumeManager).
 */
@TypeTag("Main")
public class MainActivity extends FragmentActivity implements TrackedActivity {
    private static final int[] LABELS = {R.string.tab_me, R.string.tab_wifi};
    private static final int[][] ICONS = {
            {R.drawable.ic_tab_me_normal, R.drawable.ic_tab_me_selected},
            {R.drawable.ic_tab_wifi_normal, R.drawable.ic_tab_wifi_selected}};

    private final TabView[] tabs = new TabView[LABELS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout tabBar = findViewById(R.id.tab_bar);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            TabView tab = new TabView(this);
            tab.setImage(ICONS[i][0], ICONS[i][1]);
            tab.setText(LABELS[i]);
            tab.setOnClickListener(new ViewActionAspect(v -> selectTab(index)));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
        selectTab(0);
        if (savedInstanceState == null) {
            EnterPopup.getInstance().show();
        }
        if (getIntent().getData() != null) {
            new DeepLinkRouter().route(this, getIntent().getData());
        }
        // a finished but uninstalled app download is offered for install
        ResumeManager.getInstance().tryResume(this, false, null);
        if (savedInstanceState == null) {
            // the splash ad cached on the last run shows over the page when unexpired; the next one is requested
            new NagaAdLoader(this).loadSplashAd(new NagaAdSlot(getString(R.string.naga_splash_placement)),
                    new SplashShower());
        }
    }

    /** Shows a loaded splash ad over the page for three seconds and reports it shown. */
    private final class SplashShower implements NagaAdLoader.SplashAdListener {
        @Override
        public void onSplashAdLoaded(SplashAd ad) {
            View view = ad.getView();
            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ad.controller.notifyExposed();
            view.postDelayed(() -> ((ViewGroup) view.getParent()).removeView(view), 3000);
        }

        @Override
        public void onError(int code, String message) {
            Log.i(App.TAG, "Naga splash ad: none shown (" + code + " " + message + ")");
        }
    }

    /** Leaving: the exit popup shows if its material loads, and closes after its delay if it did not show. */
    @Override
    public void onBackPressed() {
        ExitPopup exit = ExitPopup.getInstance();
        exit.show();
        exit.scheduleShow(exit.getDelayMillis());
        exit.reportExitPopup();
        super.onBackPressed();
    }

    /** Marks tab {@code index} as the current one and shows its page. */
    void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        Fragment page = index == 0 ? new HomeMeFragment() : new WifiFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.page_container, page).commit();
        // the page's ad material (at most one every five minutes)
        PageVisitTracker.INSTANCE.onPageEnter(page.getClass().getSimpleName());
    }
}
