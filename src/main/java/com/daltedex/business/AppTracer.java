package com.daltedex.business;

import com.daltedex.business.func.apptracer.PageType;

import java.util.Map;

import app.monitor.ActivityCallback;
import app.monitor.ApplicationInitializer;

/**
 * bbase's page tracer: hands page starts and ends, session refreshes and screen listeners to the
 * page timers among bbase's initializers.
 */
public final class AppTracer {

    AppTracer() {
    }

    /** A page has started. */
    public void ccc(String page, PageType type) {
        for (ApplicationInitializer initializer : bbase.initializers) {
            initializer.onPageStart(page, type);
        }
    }

    /** A page has ended. */
    public void ccc(String page, boolean identityChanging, PageType type, Map<String, Object> extra) {
        for (ApplicationInitializer initializer : bbase.initializers) {
            initializer.recordPageEnd(page, identityChanging, type, extra);
        }
    }

    /** Starts a new page session. */
    public void cci() {
        for (ApplicationInitializer initializer : bbase.initializers) {
            initializer.refreshPageSession();
        }
    }

    /** The current session id, "" when no page timer runs. */
    public String ccw() {
        for (ApplicationInitializer initializer : bbase.initializers) {
            return initializer.getSessionId();
        }
        return "";
    }

    /** Adds a listener for screens coming to the front and leaving it. */
    public void ccc(ActivityCallback callback) {
        for (ApplicationInitializer initializer : bbase.initializers) {
            initializer.addListener(callback);
        }
    }
}
