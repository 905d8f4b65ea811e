package com.baidu.mobads.video;

/** The plugin player's events, in the order of its listener's methods (start, completion, error). */
public interface VideoCallback {
    void onPrimaryEvent();

    void onSecondaryEvent();

    void onTertiaryEvent();
}
