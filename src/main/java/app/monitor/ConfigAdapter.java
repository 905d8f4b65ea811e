package app.monitor;

import android.webkit.WebView;

import app.prefcache.TabActivity;

import com.daltedex.business.bbase;

import java.util.HashMap;
import java.util.Map;

public class ConfigAdapter implements TabLauncher.LaunchParams {
    private String overrideName;
    private String defaultName;

    public ConfigAdapter(String name) {
        this.defaultName = name;
    }

    @Override
    public String getReferrer() {
        return this.overrideName != null ? this.overrideName : this.defaultName;
    }

    @Override
    public Map<String, Object> getExtras() {
        return new HashMap();
    }

    @Override
    public TabCallback getCallback() {
        return new TabCallback() {
            @Override
            public void onWebViewReady(TabActivity activity, WebView webView) {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onHidden() {
            }

            @Override
            public void onPageLoaded(String url, long loadTime) {
            }
        };
    }

    @Override
    public String getTag() {
        return bbase.cot();
    }

    @Override
    public boolean isFlagSet() {
        return FeatureFlags.isEnabled(bbase.cca());
    }
}
