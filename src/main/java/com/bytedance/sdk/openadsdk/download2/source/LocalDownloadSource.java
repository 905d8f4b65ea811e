package com.bytedance.sdk.openadsdk.download2.source;

import java.io.File;

/**
 * The local source of the preload engine: a folder the app fills itself, kept as it is.
 */
public class LocalDownloadSource extends DownloadSource {
    public LocalDownloadSource(File directory) {
        super(directory);
    }
}
