/*
 * Bridges Android broadcasts to a ReceiverCommand: every broadcast this receiver gets, whatever
 * its intent, triggers the command's notifyEvent.
 */
package com.baidu.mobads.command.landing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Re-dispatches each broadcast it gets as the command's event. */
class EventReceiver extends BroadcastReceiver {
    private final ReceiverCommand command;

    EventReceiver(ReceiverCommand command) {
        this.command = command;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context and the intent are ignored.
        command.notifyEvent();
    }
}
