package com.baidu.mobads.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.openad.network.BaseAdDispatcher;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.io.File;

public class ReceiverRegistrar extends BaseAdDispatcher {

    protected final IXAdLogger logger = XAdSDKFoundationFacade
            .getInstance().getAdLogger();
    private String packageName;
    private Boolean autoOpen;
    private File file;
    private InstallReceiver receiver;

    public ReceiverRegistrar(Context context, String packageName, File file,
                             boolean autoOpen) {
        super(context);
        this.packageName = packageName;
        this.file = file;
        this.autoOpen = autoOpen;
    }

    public void setReceiver(BroadcastReceiver receiver) {
        this.receiver = (InstallReceiver) receiver;
    }

    public void register() {
        try {
            if (this.packageName != null) {
                IntentFilter fileFilter = new IntentFilter(StringDecoder.decode(""));
                fileFilter.addDataScheme(StringDecoder.decode(""));
                context.registerReceiver(this.receiver, fileFilter);
            }
            XAdSDKFoundationFacade.getInstance().getPackageUtils()
                    .installApk(this.context, this.file.getPath());
        } catch (Exception e) {
            logger.e(StringDecoder.decode(""), "");
        }
    }
}
