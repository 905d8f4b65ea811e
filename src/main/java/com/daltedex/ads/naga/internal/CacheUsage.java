package com.daltedex.ads.naga.internal;

import java.io.File;

/** Keeps the video cache within its bounds once a file of it was used. */
public interface CacheUsage {
    void scheduleTrim(File file);
}
