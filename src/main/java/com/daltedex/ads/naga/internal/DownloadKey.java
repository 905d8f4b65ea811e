package com.daltedex.ads.naga.internal;

import java.util.Objects;

/**
 * Listeners of a download are kept per (download URL, listener name).
 */
public class DownloadKey {
    public final String url;
    public final String name;

    public DownloadKey(String url, String name) {
        this.url = url;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadKey && url.equals(((DownloadKey) o).url) && name.equals(((DownloadKey) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, name);
    }
}
