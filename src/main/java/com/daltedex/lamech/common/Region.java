package com.daltedex.lamech.common;

import com.daltedex.business.bbase;

/** Server region of the push API; its host is the server the app gave bbase at start. */
public enum Region {
    CHINA;

    public String getFullHost() {
        String url = bbase.getConfig() == null ? null : bbase.getServerUrl();
        return url == null ? "" : url;
    }
}
