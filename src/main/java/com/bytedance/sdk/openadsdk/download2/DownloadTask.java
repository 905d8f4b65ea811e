package com.bytedance.sdk.openadsdk.download2;

/**
 * A task of the preload engine, run on its pool.
 */
interface DownloadTask extends Runnable {
}
