package com.baidu.mobad.feeds;

import android.view.View;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * One placeholder native ad: its title is the ad space's name; it carries no eCPM level.
 */
public class NativeResponse {
    private final String title;
    private int impressions;
    private int clicks;

    NativeResponse(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getECPMLevel() {
        return null;
    }

    public void recordImpression(View view) {
        impressions++;
    }

    public void handleClick(View view) {
        clicks++;
    }
}
