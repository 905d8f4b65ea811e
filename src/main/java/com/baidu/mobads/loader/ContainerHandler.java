package com.baidu.mobads.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.monitor.StringDecoder;

class ContainerHandler extends Handler {
    final AdContainerLoader2 owner;

    ContainerHandler(AdContainerLoader2 adContainerLoader2, Looper looper) {
        super(looper);
        this.owner = adContainerLoader2;
    }

    @Override
    public void handleMessage(Message message) {
        String string = message.getData().getString(StringDecoder.decode(""));
        PluginInfo pluginInfo = (PluginInfo) message.getData().getParcelable(StringDecoder.decode(""));
        if (StringDecoder.decode("").equals(string)) {
            boolean loaded = true;
            DexPluginFile dexPluginFile = new DexPluginFile(pluginInfo.getExtra(), this.owner.context, pluginInfo);
            try {
                if (this.owner.callbackHandler == AdContainerLoader2.mainHandler) {
                    dexPluginFile.verifyFile();
                    dexPluginFile.moveTo(AdContainerLoader2.getTempPath());
                    if (AdContainerLoader2.containerProxy != null) {
                        AdContainerLoader2.containerProxy.remoteVersion = pluginInfo.getVersion();
                    }
                    this.owner.clearOldFiles();
                    if (this.owner.retryPending) {
                        AdContainerLoader2 loader = this.owner;
                        loader.retryPending = false;
                        boolean failed = !loader.tryLoadLocal();
                        if (failed) {
                            loaded = false;
                        }
                        AdContainerLoader2.access$19100(this.owner, loaded, StringDecoder.decode(""));
                    }
                } else {
                    dexPluginFile.verifyFile();
                    AdContainerLoader2.access$16600(this.owner, dexPluginFile);
                    dexPluginFile.moveTo(AdContainerLoader2.getTempPath());
                    AdContainerLoader2.access$30300(this.owner, true);
                }
            } catch (AdContainerLoader2.ContainerException e) {
                String str = StringDecoder.decode("") + e.toString();
                AdContainerLoader2.access$30300(this.owner, false);
                this.owner.logger.d(StringDecoder.decode(""), str);
            } finally {
                dexPluginFile.delete();
            }
        } else {
            this.owner.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + string);
            AdContainerLoader2.access$30300(this.owner, false);
            if (this.owner.retryPending) {
                AdContainerLoader2 loader = this.owner;
                loader.retryPending = false;
                AdContainerLoader2.access$19100(loader, false, StringDecoder.decode(""));
            }
        }
    }
}
