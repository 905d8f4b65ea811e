package com.baidu.mobads.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;

/** The default receiver of the load results (what 0, a boolean in the data) when the caller gives none: logs them. */
class MainThreadHandler extends Handler {
    MainThreadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        XAdSDKFoundationFacade.getInstance().getAdLogger().d("plugin load result", message.what, message.getData());
    }
}
