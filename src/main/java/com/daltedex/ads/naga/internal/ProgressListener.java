package com.daltedex.ads.naga.internal;

import java.io.File;

/** Told how much of a proxied URL's file is cached, in percent. */
public interface ProgressListener {
    void notifyReady(File file, String url, int percents);
}
