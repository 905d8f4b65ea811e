/*
 * A runnable posted by AdWebView.addEvent that appends one event to the view's pendingEvents. The
 * timestamp is computed when the task is posted, so a delay before it runs does not change the
 * timestamp.
 */
package com.daltedex.ads.naga.internal;

import java.util.ArrayList;

public class AddEventTask implements Runnable {
    public final AdWebView webView;
    public final String url;
    public final long timestamp;
    public final WebEventTracker.EventType eventType;

    public AddEventTask(AdWebView webView, String url, long timestamp, WebEventTracker.EventType eventType) {
        this.webView = webView;
        this.url = url;
        this.timestamp = timestamp;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        // The list is created on first use, just as addEventAt does, so whichever path runs first
        // makes it.
        if (AdWebView.getPendingEvents(webView) == null) {
            AdWebView.setPendingEvents(webView, new ArrayList<WebEventTracker.Event>());
        }
        AdWebView.getPendingEvents(webView).add(new WebEventTracker.Event(url, Long.valueOf(timestamp), eventType));
    }
}
