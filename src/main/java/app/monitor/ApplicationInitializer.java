package app.monitor;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.daltedex.business.func.apptracer.PageType;

import java.util.Map;

/**
 * A start-up part that bbase brings up with the Application ({@link #register}) and that
 * then times the app's pages for bbase's page tracer.
 */
public interface ApplicationInitializer {

    void register(Application application);

    void onPageStart(String page, PageType def);

    void recordPageEnd(String pageName, boolean identityChanging, PageType pageType, Map<String, Object> extra);

    void markPageVisible(String page);

    void onFragmentDetached(Fragment fragment, String page, Map<String, Object> parameters);

    void onFragmentVisibilityChanged(Fragment fragment, String page, boolean visible);

    boolean isIdentityMissing();

    String getSessionId();

    void refreshPageSession();

    String getPageSessionId();

    void addListener(ActivityCallback callback);

    void setPageType(String page, PageType type);
}
