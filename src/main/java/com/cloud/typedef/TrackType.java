package com.cloud.typedef;

import java.util.Locale;

/**
 * Kinds of tracking records, with the events, pages and ad actions they carry.
 */
public enum TrackType {
    EVENT, PAGE, SESSION;

    public enum Event {
        PAGE_SHOW, PAGE_HIDE, SESSION_START, SESSION_RESTART, SESSION_PAUSE, SESSION_END, CLICK;

        public String getType() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum Page {
        ACTIVITY, FULL_SCREEN_FRAGMENT;

        public String getType() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public enum Ad {
        AD_LOAD_FAIL, AD_SHOWN, AD_CLICK, AD_CLOSE
    }
}
