package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.NagaAds;

import app.monitor.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InstalledCheckTask implements Runnable {

    public final Task.ResumeWindowToken callback;

    public InstalledCheckTask(Task dispatcher, Task.ResumeWindowToken callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // find the top message.
        Dispatcher dispatcher = Dispatcher.instance;
        List<Message2> messages = dispatcher.loadMessages();

        Context context = NagaAds.context;
        List<String> toDelete = new ArrayList<>();
        Message2 topValid = null;
        for (Message2 message2 : messages) {
            // check if the app has already installed.
            if (AppInfo.isInstalled(message2.packageName, context) == true) {
                String message = StringDecoder.decode("") + message2;
                toDelete.add(message2.packageName);
            } else {
                // delete invalid source file URI.
                boolean exists = false;
                String uri = message2.filePath;
                if (uri != null) {
                    try {
                        File file = new File(uri);
                        exists = file.exists();
                    } catch (SecurityException e) {

                    }
                }
                if (exists) {
                    topValid = message2;
                    String message = StringDecoder.decode("") + message2;
                    break;
                } else {
                    String message = StringDecoder.decode("") + message2;
                    toDelete.add(message2.packageName);
                }
            }
        }


        dispatcher.deleteMessages(toDelete);
        String message = StringDecoder.decode("") + topValid;
        TaskDispatcher.post(new Task.ResultRunnable(callback, topValid, null));
    }
}
