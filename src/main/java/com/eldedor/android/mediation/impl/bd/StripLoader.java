package com.eldedor.android.mediation.impl.bd;

import com.eldedor.android.mediation.impl.IPlatform;

/**
 * The banner (strip) format of the platform, loaded as native ads.
 */
class StripLoader extends EmbeddedLoader {
    StripLoader(IPlatform platform, String name, int format) {
        super(platform, name, format);
    }
}
