package com.eldedor.android.mediation.impl.bd;

import com.eldedor.android.mediation.impl.IPlatform;

/**
 * The rewarded (incentive) format of the platform, loaded as native ads.
 */
class IncentiveLoader extends EmbeddedLoader {
    IncentiveLoader(IPlatform platform, String name, int format) {
        super(platform, name, format);
    }
}
