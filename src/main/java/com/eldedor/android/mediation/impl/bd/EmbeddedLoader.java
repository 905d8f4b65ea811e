/*
 * Loader type for the platform's native ads. It names itself, points back to its platform, and
 * builds a new MaterialLoader for each placement, which requests native ads from the SDK.
 * StripLoader and IncentiveLoader inherit it unchanged; PopupLoader changes only what the loader
 * requests.
 */
package com.eldedor.android.mediation.impl.bd;

import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.LoadImpl;

/**
 * The native (embedded) format of the platform; the other formats differ only in what they load.
 */
class EmbeddedLoader implements IMaterialLoaderType {
    private final IPlatform platform;
    private final String name;
    /** 1 embedded, 2 popup, 3 strip, 4 incentive. */
    final int format;

    EmbeddedLoader(IPlatform platform, String name, int format) {
        this.platform = platform;
        this.name = name;
        this.format = format;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public IPlatform getPlatform() {
        return platform;
    }

    @Override
    public boolean needPlacement() {
        return true;
    }

    @Override
    public boolean supportMultiFloor() {
        return false;
    }

    /**
     * A new loader on every call, so no request state is shared between placements or calls.
     */
    @Override
    public LoadImpl createLoadImpl(String placement) {
        return new MaterialLoader(this, placement);
    }
}
