/*
 * Lazily creates and caches one loader per ad format, each built with its own decoded name and a
 * fixed integer (embedded 1, popup 2, strip 3, incentive 4). The platform argument matters only on
 * the first call for a format; later calls return the cached loader whatever platform they pass.
 */
package com.eldedor.android.mediation.impl.bd;

import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;

import app.monitor.StringDecoder;

class MaterialLoaderFactory {
    private static IMaterialLoaderType embeddedLoader;
    private static IMaterialLoaderType incentiveLoader;
    private static IMaterialLoaderType popupLoader;
    private static IMaterialLoaderType stripLoader;

    static IMaterialLoaderType getStripLoader(IPlatform platform) {
        // The static cache keeps the loader alive across calls and platforms.
        if (stripLoader == null) {
            stripLoader = new StripLoader(platform, StringDecoder.decode("VVEIUkRtUwcKW1dF"), 3);
        }
        return stripLoader;
    }

    static IMaterialLoaderType getPopupLoader(IPlatform platform) {
        if (popupLoader == null) {
            popupLoader = new PopupLoader(platform, StringDecoder.decode("VVEIUkRtWAgQUEBEFV1EUVZc"), 2);
        }
        return popupLoader;
    }

    static IMaterialLoaderType getEmbeddedLoader(IPlatform platform) {
        if (embeddedLoader == null) {
            embeddedLoader = new EmbeddedLoader(platform, StringDecoder.decode("VVEIUkRtXwcQXERS"), 1);
        }
        return embeddedLoader;
    }

    static IMaterialLoaderType getIncentiveLoader(IPlatform platform) {
        if (incentiveLoader == null) {
            incentiveLoader = new IncentiveLoader(platform, StringDecoder.decode("VVEIUkRtQwMTVEBT"), 4);
        }
        return incentiveLoader;
    }
}
