package com.baidu.mobads.loader;

import android.text.TextUtils;

import com.baidu.mobads.report.AdReporter;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

class CrashLogFlushTask implements Runnable {
    final CrashReporter owner;

    CrashLogFlushTask(CrashReporter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String content = owner.readValue(StringDecoder.decode(""));
            String lastTag = owner.readValue(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(content)) {
                AdReporter.getInstance().reportWithExtra(
                        owner.readValue(StringDecoder.decode("")), content, lastTag);
                owner.clearLogs();
            }
        } catch (Exception e) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().d(e);
        }
    }
}
