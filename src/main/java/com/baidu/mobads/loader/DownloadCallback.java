/*
 * Forwards FileDownloadTask results to the owning downloader's handler. Completion also clears the
 * static downloader instance, while an error leaves it in place.
 */
package com.baidu.mobads.loader;

import app.monitor.StringDecoder;

class DownloadCallback implements FileDownloadTask.DownloadListener2 {
    final PluginDownloader owner;

    DownloadCallback(PluginDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(PluginInfo info) {
        String msg = StringDecoder.decode("");
        owner.notifyHandler(StringDecoder.decode(""), info, msg);
        PluginDownloader.instance = null;
    }

    @Override
    public void onError(PluginInfo info) {
        owner.notifyHandler(StringDecoder.decode(""), info, StringDecoder.decode(""));
    }
}
