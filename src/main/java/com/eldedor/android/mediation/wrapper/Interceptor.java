package com.eldedor.android.mediation.wrapper;

import app.monitor.StringDecoder;

public interface Interceptor {
    public static final String CHECK_SHOW_STATUS_SUCCESS = StringDecoder.decode("");
    public static final Companion companion = Companion.INSTANCE;

    String canImpression();

    void impression();

    void opportunity();

    final class Companion {
        public static final String CHECK_SHOW_STATUS_SUCCESS = StringDecoder.decode("");

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
