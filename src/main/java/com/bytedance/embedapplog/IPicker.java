package com.bytedance.embedapplog;

/** Shown while the app has a started activity and hidden when the last one stops (ActivitySessionTracker). */
public interface IPicker {
    void show(boolean show);
}
